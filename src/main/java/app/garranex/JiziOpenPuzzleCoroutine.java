/*
 * Coroutine body that opens the puzzle screen from the given activity and hands over the view
 * model's current puzzle image list through a static field. invoke builds a fresh copy via create
 * and runs it without suspending.
 */
package app.garranex;

import kotlin.ResultKt;
import android.content.Intent;

import com.galterel.shufa.ui.tool.JiziActivity;
import com.galterel.shufa.ui.tool.PuzzleActivity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public final class JiziOpenPuzzleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JiziActivity activity;

    public JiziOpenPuzzleCoroutine(JiziActivity jiziActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = jiziActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JiziOpenPuzzleCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JiziOpenPuzzleCoroutine copy = (JiziOpenPuzzleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        JiziActivity activity = this.activity;
        // The intent names only the target class and carries no extras.
        Intent intent = new Intent(activity, (Class<?>) PuzzleActivity.class);
        // The static field is assigned before startActivity, so it already holds this list when
        // the launch is requested; the reference is stored, not a copy.
        PuzzleActivity.pendingPuzzleImages = (List) activity.getViewModel().puzzleImages.getValue();
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
