/*
 * Base fragment whose ViewBinding is inflated on the first onCreateView and then kept for the life
 * of the fragment, so later onCreateView calls return the same root view. ViewBindingInflater
 * resolves the binding type from this fragment's runtime class. The status bar is styled right
 * after that first inflation, on resume while visible, and when the fragment is unhidden.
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
public abstract class BaseKeepFragment<T extends ViewBinding> extends BaseFragment {
    public T binding;

    /**
     * Throws UninitializedPropertyAccessException until onCreateView has inflated the binding.
     */
    public final T getBinding() {
        T t = this.binding;
        if (t != null) {
            return t;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is never cleared, so this branch runs once per fragment instance and later
        // calls return the existing root.
        if (this.binding == null) {
            HashMap bindingCache = ViewBindingInflater.inflateMethodCache;
            Class<?> cls = getClass();
            LayoutInflater layoutInflater2 = getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater2, "getLayoutInflater(...)");
            T binding = (T) ViewBindingInflater.inflateBinding(cls, layoutInflater2);
            Intrinsics.checkNotNullParameter(binding, "<set-?>");
            this.binding = binding;
            applyStatusBar();
        }
        // getBinding cannot throw here, because the block above guarantees a binding.
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        if (!z) {
            applyStatusBar();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!isHidden()) {
            applyStatusBar();
        }
    }
}
