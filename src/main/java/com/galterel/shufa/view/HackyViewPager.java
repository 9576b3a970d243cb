/*
 * ViewPager that catches IllegalArgumentException thrown during touch interception and reports the
 * event as not intercepted, so that error does not escape the gesture handling.
 */
package com.galterel.shufa.view;

import android.view.MotionEvent;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class HackyViewPager extends ViewPager {
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        try {
            return super.onInterceptTouchEvent(motionEvent);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    protected HackyViewPager() {
        super(null);
    }
}
