/*
 * Builds the page where text is typed and the actions around it. JiziPage shares one remembered
 * input state between header and content, and translateCurrentText runs the conversion on the IO
 * dispatcher. chuzi validates the input, stores it in JiziPreferences and opens JiziActivity with
 * it as an Intent extra.
 */
package app.garranex

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import app.account.JiziPreferences
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.calligraphy.painterResource
import com.galterel.shufa.ui.tool.JiziActivity
import com.galterel.shufa.ui.tool.JiziPageViewModel
import com.galterel.shufa.util.TranslateMode
import com.wangxz.shufa.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Draws a chevron that points right when collapsed and is rotated 90° when expanded. With a null
 * content description, accessibility services skip it.
 */
@Composable
fun ExpandableIcon(expanded: Boolean, size: Dp = 12.dp,
                   tint: Color = MaterialTheme.colorScheme.onSurfaceVariant) {
    Icon(painterResource(R.drawable.chevron_right),
        contentDescription = null,
        modifier = Modifier.size(size).rotate(if (expanded) 90f else 0f), tint = tint
    )
}

@Composable
fun JiziPage(viewModel: JiziPageViewModel) {
    // remember keeps the first reference across recompositions, and the same object goes to both
    // header and content, so a change made through one is seen by the other.
    val pt = remember { viewModel.inputText }
    // Starts collapsed, and only the header receives it.
    val expand = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    Scaffold(
        topBar = {
            JiziHeader(context, expand, pt, coroutineScope).invoke()
        },
        content = {
            JiziPageContent(viewModel, pt).invoke(it)
        },
    )
}

/**
 * 启动协程以翻译输入的文本。
 *
 * @param mode 翻译模式（简转繁或繁转简）。
 */
fun translateCurrentText(scope: CoroutineScope, pt: MutableState<String>, context: Context, mode: TranslateMode) {
    // The value is read before launching, so the coroutine works on the text as it was at the call
    // even if the state changes meanwhile.
    val text = pt.value
    scope.launch(context = Dispatchers.IO) {
        translateTextCoroutine(text, mode, context, pt)
    }
}

/**
 * 出字: the click that checks the text, keeps it for the next start and opens it in JiziActivity.
 */
fun chuzi(focusManager: FocusManager, viewModel: JiziPageViewModel, context: Context, query: MutableState<String>): () -> Unit = {
    focusManager.clearFocus()
    if (viewModel.validateChineseInput(query.value)) {
        JiziPreferences.lastJiziText = query.value
        context.openJiziWithText(query.value)
    }
}

/**
 * 使用给定的文本打开 JiziActivity。
 *
 * @param text 要传递至 JiziActivity 的文本。
 */
fun Context.openJiziWithText(text: String) {
    if (text.isEmpty()) return
    val shareIntent = Intent(this, JiziActivity::class.java)
    // The key is the simple class name, "JiziActivity", so the receiving side must read that same
    // key.
    shareIntent.putExtra(JiziActivity::class.simpleName, text)
    startActivity(shareIntent)
}
