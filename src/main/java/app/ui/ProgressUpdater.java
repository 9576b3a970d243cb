/*
 * Takes a whole-number percentage and writes it as a 0 to 1 fraction into the progress value of
 * the splash screen's InitViewModel. Any value that would not raise the current progress is
 * skipped. invoke is the Function1 entry point, and updateProgress does the work.
 */
package app.ui;

import com.galterel.shufa.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressUpdater implements Function1<Integer, Unit> {
    public final SplashActivity activity;

    public ProgressUpdater(SplashActivity activity) {
        this.activity = activity;
    }

    public final void updateProgress(int percentage) {
        // For example, 45 becomes 0.45f. If progress already holds 0.5, the update is skipped.
        float progressValue = (float) percentage / 100.0f;
        SplashActivity splashActivity = this.activity;
        Object currentValue = SplashActivity.getInitViewModel(splashActivity).progress.getValue();
        // Throws if progress has no value yet, so it must be given one before the first call.
        Intrinsics.checkNotNull(currentValue);
        // progress only moves forward
        if (progressValue > ((Number) currentValue).floatValue()) {
            // postValue delivers the value later, so a call made right after this one may still
            // read the old value through getValue.
            SplashActivity.getInitViewModel(splashActivity).progress.postValue(progressValue);
        }
    }

    /** The unpacking's progress (ResourceExtractor.verify) in percent. */
    @Override
    public Unit invoke(Integer percentage) {
        updateProgress(percentage);
        return Unit.INSTANCE;
    }
}
