/*
 * Base fragment that computes a background color from a theme token once per instance. Through
 * applyStatusBar it pushes that color and a light-status-bar flag to the host activity. Because
 * applyStatusBar uses requireActivity, it throws when the fragment is not attached.
 */
package com.galterel.shufa.view;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.calligraphy.UiHelper;
import app.theme.ThemeColors;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class BaseFragment extends Fragment {
    public final int backgroundColor = ThemeColors.argbOf((Color) ThemeColors.colorToken05.getValue());
    public final boolean lightStatusBar = true;

    public final void applyStatusBar() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        UiHelper.setStatusBarColor2(requireActivity, this.backgroundColor, this.lightStatusBar);
    }
}
