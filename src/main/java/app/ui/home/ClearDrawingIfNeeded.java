package app.ui.home;

import androidx.compose.runtime.MutableState;

import com.galterel.shufa.model.BaseDrawViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Clears the drawing strokes when the given state reports that no preview is loading.
 */
public final class ClearDrawingIfNeeded extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseDrawViewModel $drawViewModel;
    public final MutableState<Boolean> $hasDrawing;

    public ClearDrawingIfNeeded(BaseDrawViewModel baseDrawViewModel, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$hasDrawing = mutableState;
        this.$drawViewModel = baseDrawViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearDrawingIfNeeded(this.$drawViewModel, this.$hasDrawing, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The check reads the state once on entry, so a later change does not undo a clear that
        // has already run.
        if (!SearchResultView.isPreviewLoading(this.$hasDrawing)) {
            this.$drawViewModel.clearStrokes();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs at once; the returned value is always Unit.
        ClearDrawingIfNeeded clearDrawingIfNeeded = (ClearDrawingIfNeeded) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearDrawingIfNeeded.invokeSuspend(unit);
        return unit;
    }
}
