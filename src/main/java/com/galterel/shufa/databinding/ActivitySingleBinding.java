/*
 * Gives typed access to the views of the activity_single layout: two Compose hosts for the bottom
 * bar and the drawing panel, a navigation bar, and one pager. inflate always hands the new root to
 * bind, which finds each child by id and throws, naming the first one that is missing. The pager
 * is stored under three field names, imagesViewPager, viewPager and image, and all three hold the
 * same object.
 */
package com.galterel.shufa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.wangxz.shufa.R;

public final class ActivitySingleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView bottomBar;

  @NonNull
  public final ComposeView drawPanel;

  @NonNull
  public final ViewPager2 imagesViewPager;

  @NonNull
  public final ComposeView navigationBar;

  /** The pager under the names the single screen's parts use for it. */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A third name for imagesViewPager. Setting an adapter or a page through image also changes what
   * viewPager and imagesViewPager show.
   */
  @NonNull
  public final ViewPager2 image;

  /**
   * Only five views are taken. viewPager and image are both copied from imagesViewPager, so they
   * can never refer to a different pager.
   */
  public ActivitySingleBinding(@NonNull LinearLayout rootView, @NonNull ComposeView bottomBar,
      @NonNull ComposeView drawPanel, @NonNull ViewPager2 imagesViewPager,
      @NonNull ComposeView navigationBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.drawPanel = drawPanel;
    this.imagesViewPager = imagesViewPager;
    this.navigationBar = navigationBar;
    this.viewPager = imagesViewPager;
    this.image = imagesViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since otherwise addView throws. The
   * inflater is always called with attach false and the root is added by hand, so the parent still
   * shapes the layout params and a binding is returned in both cases.
   */
  @NonNull
  public static ActivitySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id the error names when several views are missing:
   * bottomBar is checked first and navigationBar last. The root must be a LinearLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static ActivitySingleBinding bind(@NonNull View rootView) {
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

      id = R.id.imagesViewPager;
      ViewPager2 imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      ComposeView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      return new ActivitySingleBinding((LinearLayout) rootView, bottomBar, drawPanel,
          imagesViewPager, navigationBar);
    }
    // id holds the value set just before the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
