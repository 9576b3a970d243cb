/*
 * Emits a Compose layout node whose children come from content and whose placement is done by a
 * FlowMeasurePolicy built from a provider, a callback and gaps converted to whole pixels. It first
 * works out, for each parameter, whether its value changed since the last composition, and skips
 * all work when nothing did and the composer allows it. Otherwise it fills in defaults for
 * arguments flagged in defaultMask, remembers the measure policy across recompositions, creates or
 * reuses the node, sets its policy, composition locals, key hash and modifier, and runs content
 * inside it. Finally it registers itself to be re-run with the same arguments when invalidated.
 */
package app.view;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AutoLayoutKt {
    public static final void AutoLayout(Modifier modifier, float horizontalGap, float verticalGap, Function0 provider, Function1 callback, Function2 content, Composer composer, int changed, int defaultMask) {
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composerStartRestartGroup = composer.startRestartGroup(-223607353);
        // changed and dirty hold a three-bit slot per parameter, from modifier at the low end up
        // to content; a set bit in defaultMask means that argument was not passed.
        int modifierDefault = defaultMask & 1;
        int dirty;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            // A defaulted argument has its slot marked as settled (6 here, then 48, 384 and so on
            // for later slots), so it never forces recomposition.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            // When the caller left the slot blank, the composer compares the value with the last
            // one it saw: 4 means changed, 2 means the same.
            dirty = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        int horizontalGapDefault = defaultMask & 2;
        if (horizontalGapDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerStartRestartGroup.changed(horizontalGap) ? 32 : 16;
        }
        int verticalGapDefault = defaultMask & 4;
        if (verticalGapDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerStartRestartGroup.changed(verticalGap) ? 256 : 128;
        }
        int providerDefault = defaultMask & 8;
        Function0 currentProvider;
        if (providerDefault != 0) {
            dirty |= 3072;
            currentProvider = provider;
        } else if ((changed & 7168) == 0) {
            currentProvider = provider;
            // Function arguments are compared by instance identity rather than by equals.
            dirty |= composerStartRestartGroup.changedInstance(provider) ? 2048 : 1024;
        } else {
            currentProvider = provider;
        }
        int callbackDefault = defaultMask & 16;
        Function1 currentCallback;
        if (callbackDefault != 0) {
            dirty |= 24576;
            currentCallback = callback;
        } else if ((changed & 57344) == 0) {
            currentCallback = callback;
            dirty |= composerStartRestartGroup.changedInstance(callback) ? 16384 : 8192;
        } else {
            currentCallback = callback;
        }
        if ((defaultMask & 32) != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(content) ? 131072 : 65536;
        }
        // 74898 is the sum of the 'same' value in each of the six slots (2, 16, 128, 1024, 8192,
        // 65536), so the body is skipped only when every parameter is unchanged and the composer
        // is in a skippable state.
        if ((374491 & dirty) == 74898 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            // Defaults are filled in only on the path that composes; the skipped path keeps the
            // arguments as passed.
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (horizontalGapDefault != 0) {
                // Default gaps are 3 dp horizontally and 5 dp vertically.
                horizontalGap = Dp.constructor_impl(3);
            }
            if (verticalGapDefault != 0) {
                verticalGap = Dp.constructor_impl(5);
            }
            if (providerDefault != 0) {
                currentProvider = NullProvider.INSTANCE;
            }
            if (callbackDefault != 0) {
                currentCallback = NoOpAction2.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-223607353, dirty, -1, "com.galterel.shufa.view.AutoLayout (AutoLayout.kt:21)");
            }
            // Gaps are converted to pixels with the current density and truncated; e.g. 3 dp at
            // density 2.75 gives 8.25, stored as 8.
            int xGapPx = (int) composerStartRestartGroup.consume(CompositionLocalsKt.getLocalDensity()).toPx_0680j_4(horizontalGap);
            int yGapPx = (int) composerStartRestartGroup.consume(CompositionLocalsKt.getLocalDensity()).toPx_0680j_4(verticalGap);
            composerStartRestartGroup.startReplaceGroup(1080027828);
            // The remembered policy is rebuilt when the provider or callback slot reads changed
            // (2048, 16384) or when either pixel gap differs from the last composition; otherwise
            // the same instance is reused, so the node keeps its policy.
            boolean invalid = (dirty & 7168) == 2048 | composerStartRestartGroup.changed(xGapPx) | composerStartRestartGroup.changed(yGapPx) | (57344 & dirty) == 16384;
            Object measurePolicyRememberedValue = composerStartRestartGroup.rememberedValue();
            if (invalid || measurePolicyRememberedValue == Composer.Companion.getEmpty()) {
                measurePolicyRememberedValue = new FlowMeasurePolicy(currentProvider, xGapPx, currentCallback, yGapPx);
                composerStartRestartGroup.updateRememberedValue(measurePolicyRememberedValue);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) measurePolicyRememberedValue;
            composerStartRestartGroup.endReplaceGroup();
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            // The modifier is materialized against this composer before it is set on the node.
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, currentModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            int contentChanged = (dirty << 3 & 112 | dirty >> 15 & 14) << 6 & 896 | 6;
            // Layout nodes can only be emitted under an Applier; otherwise invalidApplier fails.
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // On first insertion a new node is created; on recomposition the existing node is
            // reused.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updaterComposer = Updater.constructor_impl(composerStartRestartGroup);
            Updater.set_impl_2(updaterComposer, measurePolicy, companion.getSetMeasurePolicy());
            Updater.set_impl_2(updaterComposer, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only when inserting or when it differs
            // from the remembered value.
            if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                updaterComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                updaterComposer.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            Updater.set_impl_2(updaterComposer, modifierMaterializeModifier, companion.getSetModifier());
            // content runs between startReusableNode and endNode, so the composables it emits
            // become this node's children and are measured by the policy.
            content.invoke(composerStartRestartGroup, contentChanged >> 6 & 14);
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart lambda captures the resolved values together with the original changed
            // and defaultMask, so a later recomposition re-runs this function with the same
            // inputs.
            scopeUpdateScopeEndRestartGroup.updateScope(new LayoutLambda(currentModifier, horizontalGap, verticalGap, currentProvider, currentCallback, content, changed, defaultMask));
        }
    }
}
