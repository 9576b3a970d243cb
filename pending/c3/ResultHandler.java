package c3;

import com.galterel.shufa.verify.PhoneVerifyActivity;
import com.galterel.shufa.verify.PhoneViewModel;

public final class ResultHandler {
    /**
     * The constructor ignores both arguments; the class keeps no state.
     */
    public ResultHandler(PhoneVerifyActivity context, PhoneViewModel viewModel) {
    }
}
