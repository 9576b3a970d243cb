/*
 * Binds the views of one layout. inflate builds the hierarchy, and bind checks that the text view
 * with id tv_text_klbilw is present before wrapping the root. Only the root LinearLayout is kept
 * in the binding.
 */
package com.galterel.shufa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wangxz.shufa.R;

public final class JunkComShufaFillerActivityEmptyBinding implements ViewBinding {
  /** A root view of the inflated layout. */
  @NonNull
  public final LinearLayout root;

  public JunkComShufaFillerActivityEmptyBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static JunkComShufaFillerActivityEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkComShufaFillerActivityEmptyBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params, but attachToParent is false here, so the view is added at
    // most once, by the branch below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.junk_com_wangxz_shufa_vevhml11_activity_qjamga0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComShufaFillerActivityEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break out of this block leaves id naming the missing view
    // for the message below.
    missingId: {
      id = R.id.tv_text_klbilw;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new JunkComShufaFillerActivityEmptyBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
