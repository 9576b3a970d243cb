/*
 * Binds the activity_work layout, the largest of these screens: bars, a drawing panel and its
 * parent, the image frame with a caption text and pager, the jianfan TextView and a text frame,
 * all under a FrameLayout root. Both inflate methods end in bind, which checks nine children by id
 * in a fixed order and throws on the first one that is missing. Three fields, topBar, content and
 * drawView, hold the same objects as navigationBar, imageParent and drawPanel, so different
 * callers can use their own names for one view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.wangxz.shufa.R;

public final class ActivityWorkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView bottomBar;

  @NonNull
  public final ComposeView drawPanel;

  @NonNull
  public final LinearLayout drawParent;

  @NonNull
  public final FrameLayout imageParent;

  @NonNull
  public final TextView imageText;

  @NonNull
  public final ViewPager2 imagesViewPager;

  @NonNull
  public final TextView jianfan;

  @NonNull
  public final ComposeView navigationBar;

  @NonNull
  public final FrameLayout textScrollView;

  /** navigationBar and imageParent, under the names the bar animation (StatusAnimationListener) uses. */
  @NonNull
  public final ComposeView topBar;

  /**
   * Same object as imageParent, so a layout or visibility change made through either name affects
   * the same view.
   */
  @NonNull
  public final FrameLayout content;

  /** drawPanel, under the name the handwriting switch (ToggleHandwritingTask) uses. */
  @NonNull
  public final ComposeView drawView;

  /**
   * Ten views come in, and the three alias fields are set from them. A caller therefore cannot
   * pair topBar with a different navigation bar, or drawView with a different panel.
   */
  public ActivityWorkBinding(@NonNull FrameLayout rootView, @NonNull ComposeView bottomBar,
      @NonNull ComposeView drawPanel, @NonNull LinearLayout drawParent,
      @NonNull FrameLayout imageParent, @NonNull TextView imageText,
      @NonNull ViewPager2 imagesViewPager, @NonNull TextView jianfan,
      @NonNull ComposeView navigationBar, @NonNull FrameLayout textScrollView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.drawPanel = drawPanel;
    this.drawParent = drawParent;
    this.imageParent = imageParent;
    this.imageText = imageText;
    this.imagesViewPager = imagesViewPager;
    this.jianfan = jianfan;
    this.navigationBar = navigationBar;
    this.textScrollView = textScrollView;
    // The aliases read the constructor parameters, not the fields, so reordering these assignments
    // would not change their values.
    this.topBar = navigationBar;
    this.content = imageParent;
    this.drawView = drawPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent makes addView throw. The inflater always gets attach
   * false, and the root is added by hand before binding, so the returned binding is the same
   * either way.
   */
  @NonNull
  public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run, and each must succeed. When several views are missing, the error names the
   * earliest one in this order, so a missing bottomBar is reported before a missing
   * textScrollView.
   */
  @NonNull
  public static ActivityWorkBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomBar;
      ComposeView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.drawPanel;
      ComposeView drawPanel = ViewBindings.findChildViewById(rootView, id);
      if (drawPanel == null) {
        break missingId;
      }

      id = R.id.drawParent;
      LinearLayout drawParent = ViewBindings.findChildViewById(rootView, id);
      if (drawParent == null) {
        break missingId;
      }

      id = R.id.imageParent;
      FrameLayout imageParent = ViewBindings.findChildViewById(rootView, id);
      if (imageParent == null) {
        break missingId;
      }

      id = R.id.imageText;
      TextView imageText = ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      ViewPager2 imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.jianfan;
      TextView jianfan = ViewBindings.findChildViewById(rootView, id);
      if (jianfan == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      ComposeView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.textScrollView;
      FrameLayout textScrollView = ViewBindings.findChildViewById(rootView, id);
      if (textScrollView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityWorkBinding((FrameLayout) rootView, bottomBar, drawPanel, drawParent,
          imageParent, imageText, imagesViewPager, jianfan, navigationBar, textScrollView);
    }
    // id holds the id of the failed lookup, and getResourceName gives the full name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
