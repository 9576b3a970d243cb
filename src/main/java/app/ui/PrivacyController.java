/*
 * Ad-SDK custom controller that returns false to every query it overrides: phone state, location,
 * Android ID, external-storage writes, audio recording and alist. SplashAdHolder passes it into
 * the TTAdConfig it builds.
 */
package app.ui;

import com.bytedance.sdk.openadsdk.TTCustomController;

public final class PrivacyController extends TTCustomController {
    @Override
    public final boolean isCanUsePhoneState() {
        return false;
    }

    @Override
    public final boolean alist() {
        return false;
    }

    @Override
    public final boolean isCanUseLocation() {
        return false;
    }

    @Override
    public final boolean isCanUseAndroidId() {
        return false;
    }

    @Override
    public final boolean isCanUseWriteExternal() {
        return false;
    }

    @Override
    public final boolean isCanUsePermissionRecordAudio() {
        return false;
    }
}
