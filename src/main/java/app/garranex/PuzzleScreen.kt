package app.garranex

import android.graphics.Bitmap
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.BottomNavigation
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import app.view.AppDialog
import app.view.LoadingDialog
import com.galterel.shufa.ui.tool.PuzzleViewModel
import java.io.File

/**
 * The puzzle page: the bar, the drawn picture, the layouts below it and the settings dialog.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PuzzleScreen(viewModel: PuzzleViewModel) {
    val context = LocalContext.current
    val menuExpanded = remember { mutableStateOf(false) }
    val selectedFile = remember { mutableStateOf<File?>(null) }
    val loaded = remember { mutableStateOf(false) }
    val bitmap = remember { mutableStateOf<Bitmap?>(null) }
    val states = ThemeMode.states as Map<ThemeMode, MutableState<Int>>
    AppDialog(viewModel.dialogState)
    LoadingDialog(viewModel.confirmDialogState)
    Scaffold(
        topBar = { PuzzlePageContent(viewModel, menuExpanded, selectedFile, menuExpanded, context, loaded, bitmap)() },
        bottomBar = {
            // Couplets need an even count over 6, the square four characters.
            val tabs = ArrayList(SelectionMode.basicLayouts)
            val size = viewModel.puzzleItems.size
            if (size > 6 && size % 2 == 0) tabs.add(SelectionMode.Couplet)
            if (size == 4) tabs.add(SelectionMode.Crossword)
            val color = MaterialTheme.colorScheme.onSurfaceVariant
            BottomNavigation(backgroundColor = MaterialTheme.colorScheme.background, contentColor = color) {
                PuzzleBottomBarItems(tabs, color, viewModel.selectionMode)(this)
            }
        },
        content = {
            PuzzlePageContent2(
                it, viewModel, ThemeMode.states[ThemeMode.BgColor] as MutableState<ColorMode>, states[ThemeMode.CharPerColumnRow]!!,
                states[ThemeMode.SingleGap]!!, states[ThemeMode.InsetGap]!!, ThemeMode.states[ThemeMode.JinMode] as MutableState<Boolean>, loaded, context, bitmap
            )
        }
    )
    if (viewModel.showDialog.value) {
        Dialog(onDismissRequest = PuzzleActionLambda(2, viewModel)) {
            SettingsDialogContent(rememberPagerState { ThemeMode.modes.value.size }, remember { mutableIntStateOf(0) })
        }
    }
}

/** A menu item's click: runs the item's action, then closes the menu. */
fun MenuItemClick(onClick: () -> Unit, expanded: MutableState<Boolean>): () -> Unit = {
    onClick()
    expanded.value = false
}
