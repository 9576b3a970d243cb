/*
 * Lays out a text-entry page: a rounded multi-line input bound to the caller's query state, a
 * toolbar row under it, and a history section fed by the view model. The toolbar shows the
 * character count, a toggle icon that shrinks or restores the input box, and a button whose
 * handler comes from chuzi. Local state isSearchVisible drives both the box's animated height and
 * the icon's rotation, while viewModel.inputFocused drives the box's shadow and placeholder and
 * restores the full height on focus. The history header and its collapsible list appear only once
 * the observed history list is non-null and non-empty.
 */
package app.garranex

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.compose.HintTextContent
import app.lanrotia.compose.horizontalSpacer
import app.lanrotia.compose.verticalSpacer
import app.calligraphy.annotatedHtml
import app.calligraphy.clickableWithColorState
import app.calligraphy.painterResource
import app.calligraphy.toLocalVariant
import app.helpers.LocaleText
import app.helpers.countChars
import app.theme.ThemeColors
import app.view.AppDialog
import app.view.EditBox
import com.galterel.shufa.ui.tool.JiziPageViewModel
import com.wangxz.shufa.R

/**
 * query is passed in rather than created here, so the typed text lives in state owned by the
 * caller, and the same state object is handed to chuzi for the button.
 */
class JiziPageContent(
    private val viewModel: JiziPageViewModel,
    private val query: MutableState<String>
) {

    /**
     * As an operator invoke, an instance is called like a composable function, e.g.
     * content(padding), from inside an existing composition.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // AppDialog receives the view model's snackbarState and is emitted before the Column,
        // outside its layout.
        AppDialog(viewModel.snackbarState)

        // Only the top inset of padding is applied; the bottom, start and end values are ignored.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = padding.calculateTopPadding())
                .background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val focusManager = LocalFocusManager.current

            // Starts false, which gives the full 100dp box; true shrinks it to 35dp. It is
            // remembered only while this part stays in the composition.
            val isSearchVisible = remember { mutableStateOf(false) }
            // The height animates instead of jumping whenever the flag flips, e.g. tapping the
            // toggle slides the box from 100dp down to 35dp.
            val searchHeight by animateDpAsState(
                targetValue = if (isSearchVisible.value) 35.dp else 100.dp,
                label = "searchBoxHeight"
            )

            val context = LocalContext.current

            // 输入框获得焦点时展开
            LaunchedEffect(viewModel.inputFocused.value) {
                // The effect restarts on every change of the focus value but acts only on true:
                // focusing a shrunk box restores 100dp, and losing focus leaves the height
                // unchanged.
                if (viewModel.inputFocused.value) {
                    isSearchVisible.value = false
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 5.dp)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                // The shadow is 3dp only while inputFocused is true. Clip, background and border
                // all use the medium shape. Padding comes last, so it insets the text inside the
                // border. focusState gets the same state object that the shadow and the
                // LaunchedEffect read.
                EditBox(
                    modifier = Modifier
                        .height(searchHeight) // 动态高度
                        .wrapContentHeight()
                        .shadow(
                            elevation = if (viewModel.inputFocused.value) 3.dp  else 0.dp,
                            shape = MaterialTheme.shapes.medium
                        )
                        .clip(shape = MaterialTheme.shapes.medium)
                        .background(Color.White, MaterialTheme.shapes.medium)
                        .border(
                            0.5.dp,
                            Color.LightGray,
                            shape = MaterialTheme.shapes.medium
                        )
                        .padding(horizontal = 10.dp, vertical = 10.dp),
                    value = query.value,
                    onValueChange = { query.value = it },
                    noBorder = true,
                    borderWidth = 0.dp,
                    focusState = viewModel.inputFocused,
                    placeholder = { HintTextContent(4, viewModel.inputFocused)(false) },
                    enabled = true,
                    readOnly = false,
                    singleLine = false,
                    textStyle = LocalTextStyle.current.copy(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 17.sp
                    ),
                    leadingIcon = null,
                    keyboardOptions  = KeyboardOptions.Default.copy(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.None,
                    ),
                    verticalAlignment = Alignment.Top,
                    iconSpacing = 0.dp

                )
                verticalSpacer(8.dp)


                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start

                ) {

                    // targetColor, initialColor and the color state are passed together to
                    // clickableWithColorState. The icon is tinted from color.value, which starts
                    // as targetColor.
                    val targetColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.85f)
                    val initialColor = MaterialTheme.colorScheme.onSurfaceVariant

                    val color = remember { mutableStateOf(targetColor) }



                    // Rotates the double-arrow icon 180 degrees while the box is shrunk, so its
                    // direction shows which way the next tap will go.
                    val rotation by animateFloatAsState(
                        targetValue = if (isSearchVisible.value) 180f else 0f,
                        label = "collapse"
                    )


                    // weight(1f) lets this text fill the free width, pushing the icon and button
                    // to the row's end even when the text is empty.
                    Text(
                        text =  if (  query.value.countChars() > 0 ) {
                            // For example, a count of 3 shows "3" followed by one of the two label
                            // variants chosen by LocaleText.select. A count of 0 shows an empty
                            // string.
                            query.value.countChars().toString() + LocaleText.select("个汉字", "個漢字")
                        } else {
                            ""
                        },
                        color = MaterialTheme.colorScheme.onSurfaceVariant,  fontSize = 12.sp,
                        modifier = Modifier.weight(1f)
                    )


                    // The clickable modifier sits before rotate and padding, so the whole 25dp
                    // square is tappable, and the rotation and 5dp inset apply only to the drawn
                    // icon.
                    Icon(
                        painter = painterResource(R.drawable.collapse_double),
                        contentDescription = null,
                        tint = color.value,
                        modifier = Modifier
                            .size(25.dp)
                            .clickableWithColorState(
                                targetColor,
                                initialColor,
                                color,
                                onClick = { isSearchVisible.value = !isSearchVisible.value }
                            )
                            .rotate(rotation)
                            .padding(horizontal = 5.dp)


                    )




                    Spacer(Modifier.width(6.dp))


                    // chuzi is called during composition and its result is used as the click
                    // handler. It therefore runs again on every recomposition of this row, not on
                    // each click.
                    Button(
                        onClick = chuzi(focusManager,viewModel, context, query),
                        shape = MaterialTheme.shapes.medium,
                        modifier = Modifier.defaultMinSize(minHeight = 20.dp), // 设置默认最小高度
                        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp)
                    ) {
                        JiziTitleContent()
                    }


                }
            }


            // historyLazy.value is observed as LiveData. The result is null until the first
            // emission, and reading .value here means a new LiveData placed in historyLazy gets
            // observed on recomposition.
            val  history = viewModel.historyLazy.value.observeAsState()
            // The header and list are skipped entirely while the history is null or empty.
            history.value?.takeIf { it.isNotEmpty() }?.let {
                val localContext = LocalContext.current
                // Starts expanded. Because it is remembered inside this let block, it resets to
                // true if the history empties and later refills.
                var h_expended by remember { mutableStateOf( true ) }
                // The whole 40dp header row is the tap target for expanding or collapsing the
                // list.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .background(MaterialTheme.colorScheme.surfaceContainer)
                        .height(40.dp)
                        .clickable(
                            onClick = { h_expended = !h_expended }
                        ),
                    verticalAlignment = Alignment.CenterVertically ,
                    horizontalArrangement = Arrangement.Start
                ) {

                    // The count is wrapped in small tags for annotatedHtml. With 12 entries, the
                    // localized history title is followed by "(12)" in smaller text.
                    Text(
                        text = annotatedHtml(
                            16.sp,
                            toLocalVariant("history") +
                                    "<small>(" + it.size + ")" + "</small>"
                        ),
                        color = ThemeColors.getColorToken06() ,
                        modifier = Modifier.padding(start = 15.dp) ,
                        fontWeight = FontWeight.Medium
                    )


                    // The weighted spacer pushes ExpandableIcon to the right end, leaving a 10dp
                    // margin after it.
                    Spacer(modifier = Modifier.weight(1f))

                    ExpandableIcon(h_expended)


                    horizontalSpacer(10.dp)


                }

                // 调用顶层版本，而不是 ColumnScope 的扩展
                androidx.compose.animation.AnimatedVisibility(
                    visible = h_expended
                ) {
                    // The list receives the same non-empty history list shown in the header count,
                    // and it slides in or out as h_expended changes.
                    HistoryListContent(it, viewModel, localContext)
                }

            }

        }

    }
}
