/*
 * Binds the activity_web layout: a Compose loading indicator, a navigation bar and a WebView, all
 * under a LinearLayout root. inflate hands the fresh root to bind, which finds the three children
 * by id in that order and throws NullPointerException naming the first one that is absent.
 */
package com.galterel.shufa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wangxz.shufa.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView loadingGif;

  @NonNull
  public final ComposeView navigationBar;

  @NonNull
  public final WebView webView;

  /**
   * Stores the given views as they are, with no lookups or null checks; bind is the path that
   * verifies them.
   */
  public ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull ComposeView loadingGif,
      @NonNull ComposeView navigationBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadingGif = loadingGif;
    this.navigationBar = navigationBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true, since addView is called on it. Inflating
   * with attach false and adding afterwards lets the parent set the layout params while bind still
   * receives the new root.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both loadingGif and webView are missing, the error names loadingGif, because lookups stop
   * at the first failure.
   */
  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loadingGif;
      ComposeView loadingGif = ViewBindings.findChildViewById(rootView, id);
      if (loadingGif == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      ComposeView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityWebBinding((LinearLayout) rootView, loadingGif, navigationBar, webView);
    }
    // Only a break reaches here, so id is the id of the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
