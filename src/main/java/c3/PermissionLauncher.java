/*
 * Drives one-tap verification of the device's phone number through PhoneNumberAuthHelper. launch()
 * configures the helper and prefetches with accelerateVerify. request() shows a progress message
 * in the view model's confirm dialog, registers the TokenResultHandler and asks for a token.
 * onVerifyFailed undoes an attempt: it hides that dialog, shows a failure message in the other
 * dialog state and detaches the listener. The helper comes from a Kotlin lazy delegate, so it is
 * created on the first getAuthHelper() and reused afterwards.
 */
package c3;

import android.content.Context;

import com.galterel.shufa.verify.BasePhoneViewModel;
import com.galterel.shufa.verify.FindbackActivity;
import com.galterel.shufa.verify.PhoneVerifyActivity;
import com.galterel.shufa.view.BaseComposeActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;

import app.ui2.DialogState;

import app.helpers.LocaleText;

import app.theme.LazyThemeValue;

public final class PermissionLauncher {

    public final Context context;
    public final BasePhoneViewModel viewModel;
    public final kotlin.Lazy authHelper;
    public final TokenResultHandler listener;

    public PermissionLauncher(BaseComposeActivity context, BasePhoneViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;

        this.listener = new TokenResultHandler(this);
        // The handler is created here but reaches the helper only in startVerify.
        this.authHelper = kotlin.LazyKt.lazy(LazyThemeValue.Companion.getPhoneAuthHelper());
    }

    public PermissionLauncher(PhoneVerifyActivity activity) {
        this(activity, activity.getPhoneViewModel());
    }

    public PermissionLauncher(FindbackActivity activity) {
        this(activity, activity.getViewModelDelegate().getValue());
    }

    /** Readies the SDK when the screen opens. */
    public final void launch() {
        initSdk();
    }

    /** One-tap check of the phone's own number. */
    public final void request() {
        startVerify();
    }

    public final PhoneNumberAuthHelper getAuthHelper() {
        return (PhoneNumberAuthHelper) this.authHelper.getValue();
    }

    public final void startVerify() {
        DialogState appDialogData = this.viewModel.confirmDialogState;
        String local = LocaleText.getLocalizedText("\u6b63\u5728\u9a8c\u8bc1\u672c\u673a\u53f7\u7801", "\u6b63\u5728\u9a57\u8b49\u672c\u6a5f\u865f\u78bc");
        DialogState.show(appDialogData, local, null, null, null, null, null, false, null, null, 510);
        // The listener is set before getVerifyToken so the token result has a receiver.
        // onVerifyFailed clears it again, so each attempt registers it anew.
        getAuthHelper().setAuthListener(this.listener);
        getAuthHelper().getVerifyToken(5000);
    }

    public final void initSdk() {

        // Any exception during setup is printed and swallowed, so launch() returns normally even
        // if configuration fails, and request() still tries to verify.
        try {
            getAuthHelper().getReporter().setLoggerEnable(false);
            getAuthHelper().setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
            getAuthHelper().checkEnvAvailable(1);
            getAuthHelper().accelerateVerify(
                    5000,
                    new PreLoginResultListener() {
                        // A successful prefetch needs no action. A failed one is only printed, and
                        // its vendor argument is ignored.
                        @Override
                        public void onTokenSuccess(String vendor) {
                        }

                        @Override
                        public void onTokenFailed(String vendor, String ret) {
                            System.out.println(ret);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Run by AuthFailureCoroutine with its owner. The status text comes from LocaleText, chosen
     * from the two given variants.
     */
    public static final void onVerifyFailed(final PermissionLauncher owner) {

        BasePhoneViewModel ownerViewModel = owner.viewModel;
        ownerViewModel.confirmDialogState.hide();
        DialogState.show(ownerViewModel.dialogState, LocaleText.getLocalizedText("\u9a8c\u8bc1\u5931\u8d25\uff0c\u8bf7\u786e\u8ba4\u662f\u5f53\u524d\u624b\u673a\u53f7\u5f00\u542f4G/5G\u6d41\u91cf\uff01",
                "\u9a57\u8b49\u5931\u6557\uff0c\u8acb\u78ba\u8a8d\u662f\u7576\u524d\u624b\u6a5f\u865f\u958b\u55534G/5G\u6d41\u91cf\uff01"),
                null, null, null, null, null, false, null, null, 510);
        owner.getAuthHelper().setAuthListener(null);
    }
}
