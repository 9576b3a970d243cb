package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galterel.shufa.ui.dashboard.AboutActivity;
import com.galterel.shufa.ui.dashboard.HtmlActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the dashboard's Java screens (kinds 9 and 13 of app.ui.compose.ComposeLambdaWrapper,
 * which Kotlin code can't write): their ActivityContent runs again with the captured flags, bit 0
 * set so it runs rather than skips.
 */
public final class ComposeLambdaWrapper implements Function2<Composer, Integer, Unit> {
    public final Object target;
    public final int changed;
    public final int kind;

    public ComposeLambdaWrapper(Object target, int changed, int kind) {
        this.target = target;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 9:
                ((AboutActivity) target).ActivityContent(composer, flags);
                break;
            default:
                ((HtmlActivity) target).ActivityContent(composer, flags);
        }
        return Unit.INSTANCE;
    }
}
