/*
 * Lifecycle observer that holds a ViewTreeObserver and the draw listener added to it. On the first
 * event after which its owner's state is DESTROYED, it removes that listener and unregisters
 * itself.
 */
package com.galterel.shufa.util;

import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.calligraphy.KeyboardVisibilityListener;

import kotlin.jvm.internal.Intrinsics;

public final class UIHelperKt$addKeyboardVisibilityChanges$lifeCycleObserver$1 implements LifecycleEventObserver {
   public final ViewTreeObserver $viewTreeObserver;
   public final ViewTreeObserver.OnDrawListener $drawListener;

   /**
    * drawListener arrives as a KeyboardVisibilityListener and is stored under the OnDrawListener
    * type that removeOnDrawListener takes.
    */
   public UIHelperKt$addKeyboardVisibilityChanges$lifeCycleObserver$1(ViewTreeObserver viewTreeObserver, KeyboardVisibilityListener drawListener) {
      this.$viewTreeObserver = viewTreeObserver;
      this.$drawListener = drawListener;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(event, "event");
      // Once the owner is destroyed, detach the draw listener and this observer.
      if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
         // Calling removeOnDrawListener on a ViewTreeObserver that is no longer alive throws
         // IllegalStateException, hence this check.
         if (this.$viewTreeObserver.isAlive()) {
            this.$viewTreeObserver.removeOnDrawListener(this.$drawListener);
         }

         source.getLifecycle().removeObserver(this);
      }
   }
}
