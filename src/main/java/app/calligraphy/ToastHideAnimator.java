/*
 * Closing animation for a popup toast, run after a delay. It shrinks the toast view toward its
 * centre point while fading it out, and dismisses the popup when the shrink ends.
 */
package app.calligraphy;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

import com.galterel.shufa.databinding.ToastViewBinding;

public final class ToastHideAnimator implements Runnable {
    public final ToastViewBinding binding;
    public final PopupWindow popupWindow;
    public final float pivotX;
    public final float pivotY;

    public ToastHideAnimator(float pivotX, float pivotY, ToastViewBinding binding, PopupWindow popupWindow) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.binding = binding;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void run() {
        // The pivot values are absolute pixels within the view; the caller passes half the
        // measured width and height.
        Animation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, this.pivotX, this.pivotY);
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        scaleAnimation.setDuration(200L);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        // The set is built with shareInterpolator false, so the alpha animation needs the
        // interpolator set on it directly.
        alphaAnimation.setInterpolator(scaleAnimation.getInterpolator());
        // The listener sits on the scale animation, so the popup is dismissed when that 200 ms run
        // finishes.
        scaleAnimation.setAnimationListener(new PopupDismissListener(this.popupWindow));
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        this.binding.root.startAnimation(set);
    }
}
