/*
 * Binds work_image: bind looks up a ComposeView, a SubsamplingScaleImageView, a LinearLayout and a
 * progress TextView, in that order, under a ConstraintLayout root. The first missing one aborts
 * with a NullPointerException naming its resource, so no half-filled binding is built. The image
 * view is stored under two field names that refer to one object, so a change through either name
 * affects the same view.
 */
package com.galterel.shufa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.wangxz.shufa.R;

public final class WorkImageBinding implements ViewBinding {
  /** A root view that can be used to retrieve the top-level view of the inflated hierarchy. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ComposeView gifLoading;

  @NonNull
  public final SubsamplingScaleImageView imageView;

  /** The page image under the name the pdf screen's page parts use. */
  @NonNull
  public final SubsamplingScaleImageView image;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView progress;

  public WorkImageBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView gifLoading,
      @NonNull SubsamplingScaleImageView imageView, @NonNull LinearLayout loadingLayout,
      @NonNull TextView progress) {
    this.root = rootView;
    this.gifLoading = gifLoading;
    this.imageView = imageView;
    // This is the same reference as imageView; the constructor takes only one image view, and both
    // fields are final, so they cannot diverge after construction.
    this.image = imageView;
    this.loadingLayout = loadingLayout;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static WorkImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate always ends in bind, so the checks below run for inflated and existing hierarchies
    // alike.
    return bind(root);
  }

  @NonNull
  public static WorkImageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it at the lookup that failed, for
    // example R.id.loadingLayout when gifLoading and imageView were found but loadingLayout was
    // not.
    missingId: {
      id = R.id.gifLoading;
      ComposeView gifLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifLoading == null) {
        break missingId;
      }

      id = R.id.imageView;
      SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's root element to be one.
      return new WorkImageBinding((ConstraintLayout) rootView, gifLoading, imageView,
          loadingLayout, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
