/*
 * Applies a new bitmap to AnalyzeViewModel's Compose state and records it in the view model's
 * history. When resetAll is set, the bitmap also becomes the original, the history is cleared, and
 * every AnalyzeProfile state is restored from the captured states map. In every case, resetStates
 * then runs and every ImageOperation state is written from the same map, so those operation values
 * are applied last. Both loops look up view-model states and new values by the same key in
 * stateMap and states.
 */
package app.lanrotia.compose;

import kotlin.ResultKt;
import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;

import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel;

import java.util.AbstractCollection;
import java.util.HashMap;

import app.vision.AnalyzeProfile;
import app.vision.ImageOperation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * 分析状态更新器
 */
public final class AnalyzeStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyzeViewModel model;
    public final Bitmap bitmap;
    public final boolean resetAll;
    public final HashMap states;

    public AnalyzeStateUpdate(AnalyzeViewModel analyzeViewModel, Bitmap bitmap, boolean resetAll, HashMap hashMap, Continuation continuation) {
        super(2, continuation);
        this.model = analyzeViewModel;
        this.bitmap = bitmap;
        this.resetAll = resetAll;
        this.states = hashMap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AnalyzeStateUpdate(this.model, this.bitmap, this.resetAll, this.states, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AnalyzeStateUpdate task = (AnalyzeStateUpdate) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AnalyzeViewModel analyzeViewModel = this.model;
        // The displayed bitmap is replaced first, in both branches.
        analyzeViewModel.bitmapState.setValue(this.bitmap);
        boolean resetAll = this.resetAll;
        AbstractCollection history = analyzeViewModel.history;
        // A reset starts a new history. For example, a history of [a, b] given c becomes [c] with
        // resetAll, and [a, b, c] without it.
        if (resetAll) {
            analyzeViewModel.originalBitmapState.setValue(this.bitmap);
            history.clear();
            HashMap profileStates = analyzeViewModel.stateMap;
            for (AnalyzeProfile analyzeProfile : (Iterable<AnalyzeProfile>) AnalyzeProfile.ALL) {
                Object state = profileStates.get(analyzeProfile);
                // stateMap must hold a state for every AnalyzeProfile; a missing key makes
                // checkNotNull throw part-way through the loop.
                Intrinsics.checkNotNull(state);
                Object newValue = this.states.get(analyzeProfile);
                // The captured map must also supply a value for every profile, or the same throw
                // occurs after earlier profiles were already written.
                Intrinsics.checkNotNull(newValue);
                ((MutableState) state).setValue(newValue);
            }
        }
        // Runs after the optional clear, so the current bitmap is always the newest history entry.
        history.add(this.bitmap);
        // Runs before the operation values are written below, so those writes take effect after
        // whatever resetStates sets.
        analyzeViewModel.resetStates();
        HashMap operationStates = analyzeViewModel.stateMap;
        // Same lookup rule as the profile loop: both stateMap and states must hold every
        // ImageOperation key, or checkNotNull throws.
        for (ImageOperation imageOperation : (Iterable<ImageOperation>) ImageOperation.ALL) {
            Object state = operationStates.get(imageOperation);
            Intrinsics.checkNotNull(state);
            Object newValue = this.states.get(imageOperation);
            Intrinsics.checkNotNull(newValue);
            ((MutableState) state).setValue(newValue);
        }
        return Unit.INSTANCE;
    }
}
