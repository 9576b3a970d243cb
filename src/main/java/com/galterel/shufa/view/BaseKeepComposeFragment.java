/*
 * Base fragment whose view is a single ComposeView, built on the first onCreateView and returned
 * again on later calls. Its content is a ContentLambda bound to this fragment, and renderContent
 * is the abstract hook subclasses implement. Status bar styling is reapplied on resume and
 * whenever the fragment becomes visible, but never while it is hidden.
 */
package com.galterel.shufa.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.platform.ComposeView;

import app.ui.ContentLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class BaseKeepComposeFragment extends BaseFragment {
    public ComposeView composeView;

    public abstract void renderContent();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Reuse path: after the first call, the cached view object is returned instead of building
        // a new one.
        ComposeView composeView = this.composeView;
        if (composeView != null) {
            if (composeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("composeView");
                throw null;
            }
            return composeView;
        }
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        ComposeView composeView2 = new ComposeView(requireContext);
        // With consumption turned off, window insets keep flowing to other views after this
        // ComposeView has seen them.
        WindowInsets_androidKt.setConsumeWindowInsets(composeView2, false);
        // The lambda returns Any?, so it is handed on as the Unit-returning content setContent takes.
        composeView2.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(2128220815, true, new ContentLambda(this, 17)));
        this.composeView = composeView2;
        return composeView2;
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // z is true when the fragment becomes hidden; styling only on becoming visible stops a
        // hidden fragment from overwriting the status bar of the one being shown.
        if (!z) {
            applyStatusBar();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs for hidden fragments, and skipping them leaves the visible fragment's
        // status bar alone.
        if (!isHidden()) {
            applyStatusBar();
        }
    }
}
