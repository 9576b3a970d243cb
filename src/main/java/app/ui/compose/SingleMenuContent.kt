package app.ui.compose

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.account.LanrotiaTextKt
import app.helpers.LocaleText
import com.galterel.shufa.data.LanrotiaSingle
import com.galterel.shufa.ui.lanrotia.SingleActivity

/**
 * The single screen's overflow menu: report an error in the single. The report opens prefilled
 * with what names the single (its id, work folder, index and characters).
 */
fun MenuContentLambda(single: LanrotiaSingle, activity: SingleActivity, expanded: MutableState<Boolean>): @Composable () -> Unit = {
    DropdownMenuItem(
        text = { Text(LocaleText.pick("勘误", "勘誤")) },
        onClick = {
            activity.viewModel.errorText.value = LocaleText.pick("[勘误]", "[勘誤]") + single.id + "-" +
                LanrotiaTextKt.workOfSingle(single).folder + "-" + single.index + "-" + single.chars + "\n"
            activity.viewModel.isLoading.value = true
            expanded.value = false
        },
    )
}
