package widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.view.EditBox
import app.view.HistoryBarWidget
import com.galterel.shufa.ui.home.HomeViewModel

// The names the dictionary search box uses for the shared widgets.

/** 搜索记录条：点一条记录即以它搜索 */
@Composable
fun EditBoxLambdas(model: HomeViewModel, onSearch: (String) -> Unit) = HistoryBarWidget(model, onSearch)

/** 搜索输入框：按键盘的搜索键即 onSearch */
@Composable
fun SearchTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    onSearch: () -> Unit,
    contentPadding: Dp,
    focusState: MutableState<Boolean>,
    leadingIcon: @Composable () -> Unit,
    singleLine: Boolean,
    textStyle: TextStyle,
    trailingIcon: @Composable () -> Unit,
    placeholder: (@Composable () -> Unit)?,
) = EditBox(
    modifier = modifier,
    value = value,
    onValueChange = onValueChange,
    onDone = { onSearch() },
    focusState = focusState,
    trailingIcon = trailingIcon,
    noBorder = true,
    singleLine = singleLine,
    textStyle = textStyle,
    placeholder = placeholder?.let { p -> { p() } },
    leadingIcon = leadingIcon,
    contentPadding = PaddingValues(contentPadding),
)

/** 筛选面板的分页按钮 */
@Composable
fun ToggleGroup(model: HomeViewModel) = app.view.ToggleGroup(model)
