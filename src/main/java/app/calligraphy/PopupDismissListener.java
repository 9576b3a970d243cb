/*
 * Animation listener that dismisses a popup window when the animation ends. Start and repeat
 * events are ignored.
 */
package app.calligraphy;

import android.view.animation.Animation;
import android.widget.PopupWindow;

public final class PopupDismissListener implements Animation.AnimationListener {
    public final PopupWindow popupWindow;

    public PopupDismissListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.popupWindow.dismiss();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
