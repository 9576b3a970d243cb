/*
 * Builds a text conversion screen: a search box whose text lives in the view model, a row with a
 * character count, an arrow toggle that animates the box between 45dp and 120dp, two mode buttons,
 * and the selectable output below. A load coroutine starts once when the screen first composes.
 * Typing writes into viewModel.searchText, and the count reads that state on every recomposition.
 * The buttons hand the view model and mode 0 or 1 to TranslateModeAction.
 */
package app.garranex

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardDoubleArrowDown
import androidx.compose.material.icons.rounded.KeyboardDoubleArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme as GalterelTheme
import app.view.EditBox
import app.calligraphy.clickableWithColorState
import app.calligraphy.lightHorizontalDivider
import app.lanrotia.compose.HintTextContent
import app.lanrotia.compose.horizontalSpacer
import app.lanrotia.compose.verticalSpacer
import app.helpers.LocaleText
import app.helpers.countChars
import kotlinx.coroutines.CoroutineScope
import com.galterel.shufa.ui.tool.JfConvertViewModel

/**
 * 繁简转换界面 内容
 */
@Composable
fun JfConverterContent(viewModel: JfConvertViewModel, paddingValues: PaddingValues){

    // Remember keeps the view model's state object from the first composition. Reads and writes
    // through searchText.value therefore go straight to the view model's state.
    val searchText = remember { viewModel.searchText }

    // Local UI state that is not kept in the view model. Only the arrow icon click flips it. True
    // selects the compact 45dp box and the down arrow; false selects the 120dp box and the up
    // arrow.
    val isScrolling = remember { mutableStateOf(false) }
    // Passed to EditBox as its focus state and to the hint, and also sets the box shadow: 3dp when
    // true, 0dp when false.
    val isSearchVisible = viewModel.isSearchVisible

    // 根据滚动状态计算高度
    val searchBoxHeight by animateDpAsState(
        targetValue = if (isScrolling.value) 45.dp else 120.dp,
        label = "searchBoxHeight"
    )

    // The constant key true means the block runs once on entering composition and is cancelled on
    // leaving. Recomposition never restarts it.
    LaunchedEffect(true, block = JfConvertLoadCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)

    // The two padding modifiers stack, so the top inset is the scaffold's top padding plus another
    // 10dp.
    Column(
        modifier = Modifier
            .padding(top = paddingValues.calculateTopPadding())
            .padding(start = 15.dp, end = 15.dp, top = 10.dp, bottom = 5.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters here. The shadow is drawn before clip so it stays outside the
        // clipped shape, and the final padding acts as the inner 10dp margin around the text. With
        // singleLine the extra height at 120dp is empty space, because the text is aligned to the
        // top.
        EditBox(
            modifier = Modifier
                .height(searchBoxHeight) // 应用动态高度
                .wrapContentHeight()
                .shadow(elevation = if(isSearchVisible.value) 3.dp else 0.dp,
                    shape = MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium)
                .background(Color.White, shape = MaterialTheme.shapes.medium)
                .border(0.5.dp, Color.LightGray, shape = MaterialTheme.shapes.medium)
                .padding(horizontal = 10.dp, vertical = 10.dp), // 内框
            value = searchText.value,
            onValueChange = { newSearchText ->
                searchText.value = newSearchText
            },
            noBorder = true,
            borderWidth = 0.dp,
            focusState = isSearchVisible,
            singleLine = true,
            textStyle = LocalTextStyle.current.copy(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 17.sp
            ),
            placeholder = {
                HintTextContent(3, isSearchVisible)(false)
            },
            leadingIcon = null,
            verticalAlignment = Alignment.Top,
            iconSpacing = 0.dp
        )
        verticalSpacer(8.dp)

        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically){


            // The icon uses these two colours, with enableColor as the starting tint.
            val enableColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.75f)
            val disableColor = MaterialTheme.colorScheme.onSurfaceVariant
            // Remember captures enableColor only on first composition, so a later theme change
            // does not reset it. The Icon tint reads btColor.value, so any change
            // clickableWithColorState makes to it repaints the icon.
            val btColor = remember { mutableStateOf(enableColor) }


            // If countChars returns 5, the label reads "5个汉字" or "5個漢字", depending on
            // LocaleText.select. Zero yields an empty string, but the weighted Text still takes up
            // the free width and pushes the controls to the right.
            val count = if (searchText.value.countChars() > 0) {
                "${searchText.value.countChars()}${
                    LocaleText.select("个汉字", "個漢字")
                }"
            } else {
                ""
            }


            // 计数文本的权重
            val countTextWeight = 1f


            // 显示汉字计数
            Text(
                text = count,
                modifier = Modifier.weight(countTextWeight), // 使用权重
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
            )

            // The arrow points the way the box will move on the next tap: down while compact, up
            // while expanded.
            val icon = if (isScrolling.value) {
                Icons.Rounded.KeyboardDoubleArrowDown
            } else {
                Icons.Rounded.KeyboardDoubleArrowUp
            }

            // The padding comes after the click modifier, so the whole 27dp square is tappable
            // while the glyph is inset by 3dp on each side.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(27.dp)
                    .clickableWithColorState(
                        disableColor,
                        enableColor,
                        btColor,
                        onClick = {
                            isScrolling.value = !isScrolling.value
                        }
                    )
                    .padding(horizontal = 3.dp), // 设置内边距
                tint = btColor.value // 设置图标颜色
            )

            Spacer(modifier = Modifier.width(10.dp))

            // Mode 0 goes with the simplified label and the third brand colour. The other button
            // keeps the default colours.
            Button(
                onClick = TranslateModeAction(viewModel, 0),modifier =Modifier.defaultMinSize(minHeight = 20.dp)
                ,
                shape = MaterialTheme.shapes.medium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = GalterelTheme.getThirdBrand(MaterialTheme.colorScheme)
                ),
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp), // 控制内边距
                content = { with(SimplifiedButtonLabel) { invoke() } }
            )

            horizontalSpacer(10.dp)

            // Mode 1 goes with the traditional label. The button keeps the default button colours.
            Button(
                onClick = TranslateModeAction(viewModel, 1),modifier =Modifier.defaultMinSize(minHeight = 20.dp)
                ,
                shape = MaterialTheme.shapes.medium,
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp), // 控制内边距
                content = { with(TraditionalButtonLabel) { invoke() } }
            )

        }


        verticalSpacer(10.dp)
        lightHorizontalDivider()
        verticalSpacer(20.dp)

        // 可选择复制的内容
        SelectionContainer(
            modifier = Modifier.selectableGroup()
        ) {
            // Wrapping the output in SelectionContainer lets the user select and copy the
            // converted text.
            ConverterContent(viewModel = viewModel)
        }
    }
}
