/*
 * A single click listener class serves several toolbar buttons of a work activity, choosing its
 * behavior from an action code fixed at construction. Action 0 flips the showFanImageText setting
 * and updates its label and the text panel. Action 1 toggles the bar while in fullscreen. Any
 * other value opens the VIP page.
 */
package app.lanrotia.compose;

import android.view.View;

import com.galterel.shufa.ui.lanrotia.WorkActivity;

import app.account.AppSettings;
import app.calligraphy.UiHelper;
import app.context.AppContextProvider;

import kotlin.jvm.internal.Intrinsics;

public final class WorkToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final WorkActivity activity;

    /**
     * The action code is not validated; any value other than 0 or 1 falls into the default branch.
     */
    public WorkToolbarClickListener(WorkActivity workActivity, int i) {
        this.action = i;
        this.activity = workActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        WorkActivity workActivity = this.activity;
        switch (i) {
            case 0: {
                int zeroIndex = WorkActivity.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(workActivity, "this$0");
                boolean showFan = !AppContextProvider.isShowFan();

                AppSettings settings = AppSettings.instance;
                settings.getClass();
                AppSettings.putBoolean2("showFanImageText", showFan);

                // The label comes from a second isShowFan call made after the write, showing "繁"
                // when it returns true and "简" otherwise.
                workActivity.getBinding().jianfan.setText(AppContextProvider.isShowFan() ? "繁" : "简");
                workActivity.updateTextPanel();
                break;
            }
            case 1: {
                int zeroIndex = WorkActivity.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(workActivity, "this$0");
                if (workActivity.fullscreenState.isFullscreen()) {
                    // Outside fullscreen, nothing happens. Inside, FullscreenShowBar switches to
                    // FullscreenHideBar, and every other fullscreen state switches to
                    // FullscreenShowBar.
                    FullscreenState target = FullscreenState.FullscreenShowBar;
                    if (workActivity.fullscreenState == target) {
                        target = FullscreenState.FullscreenHideBar;
                    }
                    WorkActivity.animateFullscreen(workActivity, target);
                }
                break;
            }
            default: {
                int zeroIndex = WorkActivity.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(workActivity, "this$0");
                UiHelper.openVipPage(workActivity);
                break;
            }
        }
    }
}
