/*
 * Draws the Jizi scaffold body from the padding it receives. It first composes the loading and
 * general dialogs from the view model, then a white column with a divider and the panel, and last
 * the work-selection sheet.
 */
package app.garranex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.calligraphy.normalHorizontalDivider
import app.view.AppDialog
import app.view.LoadingDialog
import com.galterel.shufa.ui.tool.JiziActivity

internal class JiziBodyContent(
    private val activity: JiziActivity,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        val itemHeight = JiziActivity.ITEM_HEIGHT
        val loadingDialog = activity.viewModel.loading
        LoadingDialog(loadingDialog)

        val dialog = activity.viewModel.dialog
        AppDialog(dialog)

        // Only the top padding is applied, so the column starts below the top bar while the bottom
        // padding is not used.
        Column(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .background(color = Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            normalHorizontalDivider()
            // The panel is left out while the loading dialog is visible, so it is composed again
            // once loading ends.
            if (!loadingDialog.visible.value) {
                activity.JiziPanel()
            }
        }

        // The sheet is composed only while sheetVisible holds true.
        val sheetVisible = activity.viewModel.sheetVisible.value
        if (sheetVisible) {
            activity.SelectWorkBottomSheet()
        }
    }
}
