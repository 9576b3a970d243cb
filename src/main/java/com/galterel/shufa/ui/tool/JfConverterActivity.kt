/*
 * Shows the conversion screen in Compose, drawn inside applyTheme. AppDialog and LoadingDialog are
 * bound to the view model's snackbarState and uiMessage, the two states that convert sets. A
 * Scaffold holds a navigation row whose back action finishes the activity, and its body is
 * JfConverterContent, given the view model and the scaffold's padding.
 */
package com.galterel.shufa.ui.tool

import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calligraphy.clickableSimple
import app.calligraphy.toLocalVariant
import app.garranex.CopyIconComposable
import app.garranex.CopyResultAction
import app.garranex.JfConverterContent
import app.theme.applyTheme
import app.view.AppDialog
import app.view.LoadingDialog
import app.view.NavigationRow
import com.galterel.shufa.view.BaseComposeActivity

class JfConverterActivity : BaseComposeActivity() {

    /**
     * Obtained through viewModels, so the same instance is kept across configuration changes of
     * this activity.
     */
    val viewModel: JfConvertViewModel by viewModels()

    @Composable
    override fun ActivityContent() {
        applyTheme {
            AppDialog(viewModel.snackbarState)
            LoadingDialog(viewModel.uiMessage)
            Scaffold(
                topBar = {
                    NavigationRow(
                        title = "jf_convert".toLocalVariant(), onBackClicked = { finish() },
                        endActions = {
                            // Copies the shown result to the clipboard.
                            Box(Modifier.size(24.dp).clickableSimple(CopyResultAction(this, viewModel))) { CopyIconComposable() }
                        }
                    )
                },
                content = { JfConverterContent(viewModel, it) }
            )
        }
    }
}
