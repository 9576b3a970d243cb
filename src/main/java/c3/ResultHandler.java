package c3;

import android.content.Intent;

import com.galterel.shufa.verify.PhoneVerifyActivity;
import com.galterel.shufa.verify.PhoneViewModel;

public final class ResultHandler {
    /**
     * The constructor ignores both arguments; the class keeps no state.
     */
    public ResultHandler(PhoneVerifyActivity context, PhoneViewModel viewModel) {
    }

    public ResultHandler(PhoneVerifyActivity context) {
        this(context, context.getPhoneViewModel());
    }

    /** A result to the phone screen: one-tap sign-in starts no activity for one, so there is nothing to handle. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
