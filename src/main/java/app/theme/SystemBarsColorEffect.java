/*
 * Colors both system bars inside a coroutine body, which invoke runs at once through create. For
 * each bar, invokeSuspend picks a color and requests an icon appearance, then reads that
 * appearance back. If the request did not hold, the color goes through
 * SystemBarsController.BlackScrimmed before it is written to the window. A status color equal to
 * ThemeColors.getColorToken03() skips the status bar.
 */
package app.theme;

import android.os.Build;
import android.view.Window;

import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.graphics.Color;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * An effect to update system bar colors to match the app's theme.
 * <p>
 * It applies the given colors to the status and navigation bars and chooses light or dark
 * system bar icons from the luminance of each bar's background color.
 *
 */
public final class SystemBarsColorEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null selects the colorScheme background instead.
     */
    public final Color statusBarColor;
    public final SystemBarsController windowHolder;
    public final ColorScheme colorScheme;
    /**
     * Packed color value that can never be null, so the navigation steps always run.
     */
    public final long navigationBarColor;

    public SystemBarsColorEffect(Color statusBarColor, SystemBarsController windowHolder, ColorScheme colorScheme, long navigationBarColor, Continuation resultContinuation) {
        super(2, resultContinuation);
        this.statusBarColor = statusBarColor;
        this.windowHolder = windowHolder;
        this.colorScheme = colorScheme;
        this.navigationBarColor = navigationBarColor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if result wraps a failure; the Unit passed by invoke passes through.
        ResultKt.throwOnFailure(result);

        // A status bar color equal to this theme color leaves the status bar unchanged
        final long ignoredStatusBarColor = JvmMembers.colorValue(ThemeColors.getColorToken03());

        // Status bar color and luminance checks
        final boolean matchesIgnoredColor = this.statusBarColor == null ? false : JvmMembers.colorValue(this.statusBarColor) == ignoredStatusBarColor;

        if (!matchesIgnoredColor) {
            final long statusBackground = this.statusBarColor != null ? JvmMembers.colorValue(this.statusBarColor) : JvmMembers.background(this.colorScheme);
            // The test is strictly greater, so exactly 0.5 counts as a dark bar; true later
            // requests the light-bar appearance, which means dark icons.
            final boolean lightStatusBar = JvmMembers.luminance(statusBackground) > 0.5f;
            final Function1 transformColorForLightContent = SystemBarsController.BlackScrimmed;
            // getClass() only makes a null windowHolder throw NullPointerException here, before
            // any bar is touched.
            this.windowHolder.getClass();
            Intrinsics.checkNotNullParameter(transformColorForLightContent, "transformColorForLightContent");

            final WindowInsetsControllerCompat insetsController = this.windowHolder.insetsController;
            if (insetsController != null) {
                // This is set before the read-back below, so isAppearanceLightStatusBars tells
                // whether the request took effect.
                insetsController.setAppearanceLightStatusBars(lightStatusBar);
            }

            // Without a window the appearance above still applies, but no color is written.
            final Window window1 = this.windowHolder.window;
            if (window1 != null) {
                long statusColor;
                // Light appearance requested but not in effect: transform the color instead
                if (lightStatusBar && !(insetsController != null && insetsController.isAppearanceLightStatusBars())) {
                    // A null controller counts as not in effect, so a light color is then
                    // transformed; the long is boxed to a Color for the function and unboxed
                    // afterwards.
                    statusColor = JvmMembers.colorValue((Color) transformColorForLightContent.invoke(JvmMembers.color(statusBackground)));
                } else {
                    statusColor = statusBackground;
                }
                window1.setStatusBarColor(JvmMembers.toArgb(statusColor));
            }
        }

        // Navigation bar color and luminance checks
        final boolean lightNavigationBar = JvmMembers.luminance(this.navigationBarColor) > 0.5f;
        // Same steps as the status bar, without the skip check, and with the contrast setting
        // before the color is written.
        final Function1 transformColorForLightContent2 = SystemBarsController.BlackScrimmed;
        this.windowHolder.getClass();
        Intrinsics.checkNotNullParameter(transformColorForLightContent2, "transformColorForLightContent");

        final WindowInsetsControllerCompat insetsController2 = this.windowHolder.insetsController;
        if (insetsController2 != null) {
            insetsController2.setAppearanceLightNavigationBars(lightNavigationBar);
        }
        // setNavigationBarContrastEnforced exists from API 29; older devices skip it instead of
        // failing on a missing method.
        if (Build.VERSION.SDK_INT >= 29) {
            final Window window2 = this.windowHolder.window;
            if (window2 != null) {
                window2.setNavigationBarContrastEnforced(true);
            }
        }

        final Window window3 = this.windowHolder.window;
        if (window3 != null) {
            long navigationColor;
            // Light appearance requested but not in effect: transform the color instead
            if (lightNavigationBar && !(insetsController2 != null && insetsController2.isAppearanceLightNavigationBars())) {
                navigationColor = JvmMembers.colorValue((Color) transformColorForLightContent2.invoke(JvmMembers.color(this.navigationBarColor)));
            } else {
                navigationColor = this.navigationBarColor;
            }
            window3.setNavigationBarColor(JvmMembers.toArgb(navigationColor));
        }

        // The body above has no suspension point, so it always completes in one call.
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // value is ignored; the new instance is bound to completion.
        return new SystemBarsColorEffect(
                this.statusBarColor,
                this.windowHolder,
                this.colorScheme,
                this.navigationBarColor,
                completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        final SystemBarsColorEffect systemBarsColorEffect =
                (SystemBarsColorEffect) this.create((CoroutineScope) scope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        // Its result is discarded, and Unit is returned either way.
        systemBarsColorEffect.invokeSuspend(unit);
        return unit;
    }
}
