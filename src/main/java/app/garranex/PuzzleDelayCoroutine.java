/*
 * Coroutine body that clears a loading flag and then starts the puzzle bitmap loader on the IO
 * dispatcher in the scope it was created with. create stores the scope it receives and
 * invokeSuspend reads it back, so the body must run through create rather than on a bare instance.
 * The loader receives the view model, the context, the five extra states and the loading state
 * itself.
 */
package app.garranex;

import kotlin.ResultKt;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.galterel.shufa.ui.tool.PuzzleViewModel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.helpers.CoroutineLauncher;

public final class PuzzleDelayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState loading;
    public final PuzzleViewModel viewModel;
    public final Context context;
    public final MutableState stateOne, stateTwo, stateThree, stateFour, stateFive;
    /**
     * Set only by create, and null until then.
     */
    public Object scope;

    public PuzzleDelayCoroutine(MutableState mutableState, PuzzleViewModel puzzleViewModel, Context context, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, Continuation continuation) {
        super(2, continuation);
        this.loading = mutableState;
        this.viewModel = puzzleViewModel;
        this.context = context;
        this.stateOne = mutableState2;
        this.stateTwo = mutableState3;
        this.stateThree = mutableState4;
        this.stateFour = mutableState5;
        this.stateFive = mutableState6;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PuzzleDelayCoroutine puzzleDelayCoroutine = new PuzzleDelayCoroutine(this.loading, this.viewModel, this.context, this.stateOne, this.stateTwo, this.stateThree, this.stateFour, this.stateFive, continuation);
        puzzleDelayCoroutine.scope = obj;
        return puzzleDelayCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns the body's own result, which is Unit here.
        return ((PuzzleDelayCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The flag is turned off before the loader is launched; the loader is handed the same
        // state and may change it again.
        this.loading.setValue(Boolean.FALSE);
        // The launched lambda passes only its continuation on to the loader and ignores the child
        // scope argument; 300 is a fixed argument.
        CoroutineLauncher.launch(coroutineScope, Dispatchers.getIO(), null, (Function2) (scope, continuation) -> PuzzleBitmapLoaderKt.PuzzleBitmapLoader(this.viewModel, this.context, 300, this.stateOne, this.stateTwo, this.stateThree, this.stateFour, this.stateFive, this.loading, (Continuation) continuation), 2);
        return Unit.INSTANCE;
    }
}
