/*
 * Animator update listener that slides an activity's bars in or out and applies fullscreen when
 * the animation ends. kind 0 drives a PdfActivity's header, and any other kind drives a
 * WorkActivity's top and bottom bars. Each frame, the bar translations follow the animated
 * fraction and the content padding is recomputed. At fraction 1 the target state is stored on the
 * activity, the window flag is set or cleared, and the system bars are toggled.
 */
package app.ui.compose;

import android.animation.ValueAnimator;
import android.view.Window;

import app.lanrotia.compose.FullscreenState;
import app.calligraphy.UiHelper;

import com.galterel.shufa.ui.article.PdfActivity;
import com.galterel.shufa.ui.lanrotia.WorkActivity;
import com.galterel.shufa.view.BaseActivity;

public final class StatusAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;

    public final BaseActivity activity;

    public final FullscreenState status;

    public StatusAnimationListener(BaseActivity activity, FullscreenState status, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
        this.status = status;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int id = this.kind;

        FullscreenState newStatus = this.status;

        BaseActivity target = this.activity;

        switch (id) {
            case 0: {
                PdfActivity pdfActivity = (PdfActivity) target;
                // Example with headerHeight 120 at fraction 0.25: offset is 30, so sliding in sets
                // translation to -90 and sliding out sets it to -30. At fraction 1 the header ends
                // at 0 or at -120.
                float offset = valueAnimator.getAnimatedFraction() * pdfActivity.headerHeight;
                int ordinal = newStatus.ordinal();
                // ordinals 0 and 2 slide the header in, 1 and 3 slide it out
                if (ordinal == 0 || ordinal == 2) {
                    pdfActivity.getBinding().header.setTranslationY(offset - pdfActivity.headerHeight);
                } else if (ordinal == 1 || ordinal == 3) {
                    pdfActivity.getBinding().header.setTranslationY(-offset);
                }
                // Padding tracks the visible part of the header only for Fullscreen and
                // ExitFullscreen; every other state gets zero top padding. With a header of 120 at
                // translation -90, the padding is 30.
                int topPadding = newStatus != FullscreenState.Fullscreen && newStatus != FullscreenState.ExitFullscreen ? 0
                        : pdfActivity.headerHeight - (int) Math.abs(pdfActivity.getBinding().header.getTranslationY());
                pdfActivity.getBinding().content.setPadding(0, topPadding, 0, 0);
                // Only a frame at fraction exactly 1.0 commits the new state, window flag and
                // system bar visibility. Earlier frames change only translations and padding.
                if (valueAnimator.getAnimatedFraction() == 1.0F) {
                    pdfActivity.fullscreenStatus = newStatus;
                    // isBarsVisible decides the direction. Hidden bars set FLAG_FULLSCREEN and
                    // hide the system bars; visible bars clear the flag and show them.
                    boolean fullscreen = !newStatus.isBarsVisible();
                    Window window = pdfActivity.getWindow();
                    // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN
                    if (fullscreen) {
                        window.setFlags(1024, 1024);
                    } else {
                        window.clearFlags(1024);
                    }
                    UiHelper.showSystemBars(pdfActivity, !fullscreen);
                }
                return;
            }
            default: {
                WorkActivity workActivity = (WorkActivity) target;
                // Both bars scale by the same fraction. With a top bar of 100 and a bottom bar of
                // 80 at fraction 0.5, either direction gives top -50 and bottom 40, so the two
                // paths meet halfway.
                float topOffset = valueAnimator.getAnimatedFraction() * workActivity.topBarHeight;
                float bottomOffset = valueAnimator.getAnimatedFraction() * workActivity.bottomBarHeight;
                int ordinal = newStatus.ordinal();
                // ordinals 0 and 2 slide the bars in, 1 and 3 slide them out
                if (ordinal == 0 || ordinal == 2) {
                    workActivity.getBinding().topBar.setTranslationY(topOffset - workActivity.topBarHeight);
                    // The bottom bar uses positive translation, moving down off screen, which
                    // mirrors the top bar moving up.
                    workActivity.getBinding().bottomBar.setTranslationY(workActivity.bottomBarHeight - bottomOffset);
                } else if (ordinal == 1 || ordinal == 3) {
                    workActivity.getBinding().topBar.setTranslationY(-topOffset);
                    workActivity.getBinding().bottomBar.setTranslationY(bottomOffset);
                }
                int topPadding;
                int bottomPadding;
                if (newStatus != FullscreenState.Fullscreen && newStatus != FullscreenState.ExitFullscreen) {
                    topPadding = 0;
                    bottomPadding = 0;
                } else {
                    // Each padding is the bar's height minus how far the bar is currently shifted,
                    // so the content follows the visible bar edges frame by frame.
                    topPadding = workActivity.topBarHeight
                            - (int) Math.abs(workActivity.getBinding().topBar.getTranslationY());
                    bottomPadding = workActivity.bottomBarHeight
                            - (int) Math.abs(workActivity.getBinding().bottomBar.getTranslationY());
                }
                workActivity.getBinding().content.setPadding(0, topPadding, 0, bottomPadding);
                if (valueAnimator.getAnimatedFraction() == 1.0F) {
                    workActivity.fullscreenState = newStatus;
                    boolean fullscreen = !newStatus.isBarsVisible();
                    Window window = workActivity.getWindow();
                    // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN
                    if (fullscreen) {
                        window.setFlags(1024, 1024);
                    } else {
                        window.clearFlags(1024);
                    }
                    UiHelper.showSystemBars(workActivity, !fullscreen);
                }
                return;
            }
        }
    }
}
