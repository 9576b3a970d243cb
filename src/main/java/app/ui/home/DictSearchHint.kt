/*
 * Renders a one-line hint for a dictionary search field. It reads two pieces of state: the shared
 * highlighted flag and the view model's dictionary type. Because both are read inside invoke, a
 * change to either one recomposes the hint.
 */
package app.ui.home

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.galterel.shufa.ui.home.HomeViewModel

/**
 * Implements a composable function type that takes a Boolean, so an instance can be passed
 * wherever such a lambda slot is expected.
 */
class DictSearchHint(
    private val viewModel: HomeViewModel,
    private val highlighted: MutableState<Boolean>,
) : @Composable (Boolean) -> Unit {

    @Composable
    override fun invoke(p1: Boolean) {
        // When highlighted, the placeholder text is shown in italics; otherwise the current
        // dictionary type's label is shown in normal style.
        val content = if (highlighted.value) viewModel.placeholder.text()
        else viewModel.dictType.value.label
        val baseColor = LocalTextStyle.current.color
        // A true p1 dims the inherited color more: alpha 0.3 instead of 0.5.
        val placeholderColor = if (p1) baseColor.copy(alpha = 0.3f)
        else baseColor.copy(alpha = 0.5f)
        Text(
            text = content,
            color = placeholderColor,
            fontSize = 14.5.sp,
            fontStyle = if (highlighted.value) FontStyle.Italic else FontStyle.Normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
