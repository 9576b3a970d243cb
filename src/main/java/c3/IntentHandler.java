package c3;

import android.content.Intent;

import com.galterel.shufa.verify.PhoneVerifyActivity;
import com.galterel.shufa.verify.PhoneViewModel;

public final class IntentHandler {
    /**
     * The constructor ignores both arguments; the class keeps no state.
     */
    public IntentHandler(PhoneVerifyActivity context, PhoneViewModel viewModel) {
    }

    public IntentHandler(PhoneVerifyActivity context) {
        this(context, context.getPhoneViewModel());
    }

    /** A new intent to the phone screen: one-tap sign-in brings none back, so there is nothing to handle. */
    public void handleIntent(Intent intent) {
    }
}
