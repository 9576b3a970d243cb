/*
 * A composable that ties an event callback to a LifecycleOwner while the composable stays in
 * composition. If the caller leaves out the owner, it is read from the composition's local
 * lifecycle owner. The work is done by a DisposableEffect keyed on the owner, so a change of owner
 * disposes the previous effect and starts a new LifecycleObserverEffect. When the group ends, it
 * registers a restart lambda that calls back with the same arguments.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ComposableLifecycle {
    public static final void LifecycleEffect(LifecycleOwner lifecycleOwner, Function2 onEvent, Composer composer, int i, int i2) {
        int i3;
        Intrinsics.checkNotNullParameter(onEvent, "onEvent");
        Composer startRestartGroup = composer.startRestartGroup(1977094114);
        // Bit 0 of i2 marks the owner as defaulted, and the default is resolved further down from
        // the composition.
        if ((i2 & 1) != 0) {
            i3 = i | 2;
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= startRestartGroup.changedInstance(onEvent) ? 32 : 16;
        }
        // The body is skipped only when the owner was defaulted, onEvent is unchanged and the
        // composer allows skipping; an owner passed in explicitly always reruns the body.
        if ((i2 & 1) == 1 && (i3 & 91) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startDefaults();
            if ((i & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((i2 & 1) != 0) {
                    i3 &= -15;
                }
            } else if ((i2 & 1) != 0) {
                // Default owner comes from the composition
                lifecycleOwner = (LifecycleOwner) startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
                i3 &= -15;
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1977094114, i3, -1, "com.galterel.shufa.ComposableLifecycle (MainActivity.kt:119)");
            }
            // The effect is keyed on lifecycleOwner alone, with flags 8 passed as the changed mask
            // for this call.
            EffectsKt.DisposableEffect(lifecycleOwner, new LifecycleObserverEffect(lifecycleOwner, onEvent), startRestartGroup, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps the original i and i2, so a recomposition of this scope
            // resolves the defaults in the same way.
            endRestartGroup.updateScope(new ComposableLifecycleWrapper(lifecycleOwner, onEvent, i, i2));
        }
    }
}
