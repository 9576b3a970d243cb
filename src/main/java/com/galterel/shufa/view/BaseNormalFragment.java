/*
 * Base fragment that inflates a fresh ViewBinding on every onCreateView and drops it in
 * onDestroyView. The binding is therefore usable only while the view exists, and null means there
 * is no view. ViewBindingInflater resolves the binding type from the runtime class. The status bar
 * is styled after each inflation and on every resume.
 */
package com.galterel.shufa.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import app.calligraphy.ViewBindingInflater;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class BaseNormalFragment<T extends ViewBinding> extends BaseFragment {
    public T binding;
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding lets the old view hierarchy be collected while the fragment stays
        // alive, for example on the back stack.
        this.binding = null;
    }
    
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        HashMap bindingCache = ViewBindingInflater.inflateMethodCache;
        Class<?> cls = getClass();
        LayoutInflater layoutInflater2 = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater2, "getLayoutInflater(...)");
        this.binding = (T) ViewBindingInflater.inflateBinding(cls, layoutInflater2);
        applyStatusBar();
        T binding = this.binding;
        // Just assigned above, so this check passes unless inflateBinding returned null.
        Intrinsics.checkNotNull(binding);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
    
    @Override
    public final void onResume() {
        // Unlike the keep variants, this runs even when the fragment is hidden, and it runs before
        // super.onResume.
        applyStatusBar();
        super.onResume();
    }
}
