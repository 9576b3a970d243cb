/*
 * Binds the activity_splash layout: a hint text, a frame for ad content and a Compose host, all
 * under a FrameLayout root. bind checks four children by id in the order adHint, adLayout,
 * adParent, compose, and throws on the first one that is missing. Both inflate methods go through
 * bind.
 */
package com.galterel.shufa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wangxz.shufa.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView adHint;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ComposeView compose;

  /**
   * Stores its arguments without checking them. NonNull is only an annotation, so a null passed
   * here is kept as it is.
   */
  public ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull TextView adHint,
      @NonNull FrameLayout adLayout, @NonNull ComposeView compose) {
    this.rootView = rootView;
    this.adHint = adHint;
    this.adLayout = adLayout;
    this.compose = compose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null for addView. The inflater always gets
   * attach false, so the root is added by hand and then bound.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adHint;
      TextView adHint = ViewBindings.findChildViewById(rootView, id);
      if (adHint == null) {
        break missingId;
      }

      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      // adParent must exist for binding to succeed, but it is only checked and not passed on, so
      // the binding has no field for it. Code that needs it must find it through getRoot by id.
      id = R.id.adParent;
      LinearLayout adParent = ViewBindings.findChildViewById(rootView, id);
      if (adParent == null) {
        break missingId;
      }

      id = R.id.compose;
      ComposeView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, adHint, adLayout, compose);
    }
    // id still holds the id whose lookup failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
