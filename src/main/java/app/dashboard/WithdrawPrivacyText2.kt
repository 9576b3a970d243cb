/*
 * Builds the error-colored, localized withdraw-privacy text. Clicking it opens the confirmation
 * dialog from WithdrawConfirmAction, so consent is only withdrawn after the user confirms there.
 */
package app.dashboard

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calligraphy.UiHelper
import app.calligraphy.clickableSimple
import com.galterel.shufa.ui.dashboard.PrivacyActivity

/**
 * The click callback is built when the composable runs, from the same activity that was passed in.
 */
fun WithdrawPrivacyText2(activity: PrivacyActivity): @Composable () -> Unit = {
    Text (
        text = UiHelper.toLocalVariant("withdraw_privacy"),
        modifier = Modifier
            .clickableSimple(onClick = WithdrawConfirmAction(activity)),
        color = MaterialTheme.colorScheme.error
    )
}
