/*
 * Wraps the views of the activity_pdf layout in one object, so callers reach them through typed
 * fields instead of repeated id lookups. A caller either inflates the layout with one of the
 * inflate methods, which both end in bind, or calls bind on a view it already has. bind looks up
 * each required child by id and throws if any one is missing. The binding holds the root frame,
 * the page frame, the pager, the navigation bar and the page number text, plus alias fields that
 * point at some of these same objects.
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
import androidx.viewpager2.widget.ViewPager2;

import com.wangxz.shufa.R;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout imageParent;

  @NonNull
  public final ViewPager2 imagesViewPager;

  @NonNull
  public final ComposeView navigationBar;

  @NonNull
  public final TextView pageIndex;

  /** The bar over the pages (navigationBar) under the name the pdf screen's parts use. */
  @NonNull
  public final View header;

  /** The pages' frame (imageParent): padded below the bar, and the size a page is fitted to. */
  @NonNull
  public final FrameLayout content;

  /**
   * Same object as imageParent and content, so a change made through any one of the three names
   * shows through all of them.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Takes views the caller has already found, and bind is the usual way in. The alias fields are
   * copied from these arguments, not looked up separately.
   */
  public ActivityPdfBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout imageParent,
      @NonNull ViewPager2 imagesViewPager, @NonNull ComposeView navigationBar,
      @NonNull TextView pageIndex) {
    this.rootView = rootView;
    this.imageParent = imageParent;
    this.imagesViewPager = imagesViewPager;
    this.navigationBar = navigationBar;
    this.pageIndex = pageIndex;
    this.header = navigationBar;
    this.content = imageParent;
    this.container = imageParent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it. The layout
   * is always inflated with attach false and added afterwards, so a given parent still supplies
   * the layout params, and bind gets the new root whether or not it was attached.
   */
  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four children in a fixed order and stops at the first one that is absent. The
   * root itself must be a FrameLayout, or the cast when building the binding throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageParent;
      FrameLayout imageParent = ViewBindings.findChildViewById(rootView, id);
      if (imageParent == null) {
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

      id = R.id.pageIndex;
      TextView pageIndex = ViewBindings.findChildViewById(rootView, id);
      if (pageIndex == null) {
        break missingId;
      }

      return new ActivityPdfBinding((FrameLayout) rootView, imageParent, imagesViewPager,
          navigationBar, pageIndex);
    }
    // Reached only by a break, with id still holding the id that was not found. getResourceName
    // turns it into the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
