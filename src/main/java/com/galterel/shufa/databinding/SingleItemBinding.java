/*
 * Binds the single_item layout: bind finds the info TextView, the SubsamplingScaleImageView and
 * the ComposeView under a FrameLayout root and hands them to the constructor. The lookups run in a
 * fixed order, and the first missing view stops binding with a NullPointerException naming its id,
 * so a layout without all three views cannot be bound.
 */
package com.galterel.shufa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.wangxz.shufa.R;

public final class SingleItemBinding implements ViewBinding {
  /** A root view that can be used to retrieve the top-level view of the inflated hierarchy. */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView imageInfo;

  @NonNull
  public final SubsamplingScaleImageView singleImage;

  @NonNull
  public final ComposeView vipHd;

  public SingleItemBinding(@NonNull FrameLayout rootView, @NonNull TextView imageInfo,
      @NonNull SubsamplingScaleImageView singleImage, @NonNull ComposeView vipHd) {
    this.root = rootView;
    this.imageInfo = imageInfo;
    this.singleImage = singleImage;
    this.vipHd = vipHd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attachment in one place; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageInfo;
      TextView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.singleImage;
      SubsamplingScaleImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      id = R.id.vipHd;
      ComposeView vipHd = ViewBindings.findChildViewById(rootView, id);
      if (vipHd == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new SingleItemBinding((FrameLayout) rootView, imageInfo, singleImage, vipHd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
