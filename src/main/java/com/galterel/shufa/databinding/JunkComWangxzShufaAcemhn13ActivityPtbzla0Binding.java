/*
 * Binds a layout with a LinearLayout root and a required TextView with id tv_text_jenuog. Either
 * inflate method inflates the layout and calls bind, which fails with NullPointerException naming
 * that id when the TextView is not found. The binding exposes just the root through rootView and
 * getRoot.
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

public final class JunkComWangxzShufaAcemhn13ActivityPtbzla0Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public JunkComWangxzShufaAcemhn13ActivityPtbzla0Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkComWangxzShufaAcemhn13ActivityPtbzla0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true makes addView throw. The inflater always gets attach
   * false, and the root is attached here by hand, if asked, before bind runs.
   */
  @NonNull
  public static JunkComWangxzShufaAcemhn13ActivityPtbzla0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.junk_com_wangxz_shufa_acemhn13_activity_ptbzla0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkComWangxzShufaAcemhn13ActivityPtbzla0Binding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.tv_text_jenuog;
      // The result is checked for presence only and then dropped; the binding keeps no reference
      // to this TextView.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws ClassCastException.
      return new JunkComWangxzShufaAcemhn13ActivityPtbzla0Binding((LinearLayout) rootView);
    }
    // id can only be tv_text_jenuog here, because that is the single lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
