package app.ui.home;

import androidx.compose.runtime.MutableState;

import app.account.AppSettings;
import app.account.BitmapFilter;
import app.account.UserSession;
import app.vision.AnalyzeState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Turns off the single centroid setting and restores the Original filter for users without VIP.
 */
public final class RestoreSingleCentroidMode extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<Boolean> $hasDrawing;

    public RestoreSingleCentroidMode(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$hasDrawing = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RestoreSingleCentroidMode(this.$hasDrawing, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Non-VIP users fall back to the original filter when the single centroid mode was on
        if (!SearchResultView.isPreviewVisible(this.$hasDrawing) && !UserSession.isVip()) {
            // This value is never used here, but reading it loads the AnalyzeState class.
            MutableState mutableState = AnalyzeState.activeState;
            // The reset only happens when the stored flag is true, so on later runs nothing is
            // written.
            if (AppSettings.getBoolean2("singleCentroidMi", false)) {
                // The stored setting and the in-memory state are changed together so the two stay
                // in step.
                AppSettings.putBoolean2("singleCentroidMi", false);
                AnalyzeState.singleCentroidEnabled.setValue(Boolean.FALSE);
                BitmapFilter bitmapFilter = BitmapFilter.Original;
                // The stored string has to match the BitmapFilter constant set just below, or a
                // reload would disagree with the state.
                AppSettings.putString2("singleAnalyzeKey", "Original");
                AnalyzeState.analyzeMode.setValue(bitmapFilter);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RestoreSingleCentroidMode restoreSingleCentroidMode = (RestoreSingleCentroidMode) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        restoreSingleCentroidMode.invokeSuspend(unit);
        return unit;
    }
}
