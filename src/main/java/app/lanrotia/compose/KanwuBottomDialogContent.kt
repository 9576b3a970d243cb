/*
 * Builds the content of an error-report bottom sheet. A 50 dp header holds a centred title, a
 * close icon on the left and a send label on the right, followed by a divider and a multi-line
 * text box. The text box writes straight into the view model's errorText state, so whatever the
 * user types is already held there when either header action runs. Both header actions are
 * ConfirmSheetAction instances built from the same sheet state, view model and coroutine scope.
 * The close action passes them in a different argument order and adds an extra 1.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.lanrotia.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.view.EditBox
import app.calligraphy.clickableSimple
import app.calligraphy.lightHorizontalDivider
import app.helpers.LocaleText
import com.galterel.shufa.model.BaseViewModel
import com.wangxz.shufa.R
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the composable function type that receives a ColumnScope, so an instance can fill a
 * sheet content slot. The constructor only stores the sheet state, the view model and the
 * coroutine scope for the header actions.
 */
class KanwuBottomDialogContent(
    private val sheetState: SheetState,
    private val viewModel: BaseViewModel,
    private val onAction: CoroutineScope
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Raises the input box shadow while the edit box reports this state as set
        val isDragging = remember { mutableStateOf(false) }

        // remember keeps the object taken from viewModel.errorText on first composition. Later
        // recompositions read and write that same object rather than reading the property again.
        val errorText = remember { viewModel.errorText }

        // wrapContentSize lets the content take the height of the header, the divider and the 80
        // dp box, plus 20 dp of bottom padding.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title, the close icon and the send label are all aligned inside one full-width
            // Box, so they overlap in a single 50 dp band. The title stays centred across the
            // whole width no matter how wide the side items are.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // LocaleText.x receives the title in two Chinese script forms, in the same order
                // as the send label below.
                Text(
                    text = LocaleText.x("错误上报", "錯誤上報"),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .align(Alignment.Center)
                )
                // The icon is tinted with the theme error colour. Its click handler takes the
                // coroutine scope first and an extra 1, so it calls a different ConfirmSheetAction
                // constructor from the send row below.
                Icon(
                    painter = app.calligraphy.painterResource(R.drawable.close),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 10.dp)
                        .size(20.dp)
                        .clickableSimple(ConfirmSheetAction(onAction, sheetState, viewModel, 1)),
                    tint = MaterialTheme.colorScheme.error
                )
                // clickableSimple comes after the 10 dp end padding in the modifier chain, so the
                // click area covers only the label and not that padding.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 10.dp)
                        .wrapContentSize()
                        .clickableSimple(
                            ConfirmSheetAction(
                                sheetState, viewModel, onAction
                          )
                        )
                ){
                    Text(
                        text = LocaleText.x("发送", "發送"),
                        fontSize = 16.sp,
                        color = MaterialTheme.colorScheme.primary
                    )
                }
            }

            lightHorizontalDivider()

            // onValueChange writes each new value straight into errorText, and ClearTextLambda
            // receives that same errorText. FocusHintLambda receives the same isDragging state
            // that EditBox is given as focusedState. In the modifier chain, the box is fixed at 80
            // dp tall. shadow comes before clip, so the shadow is drawn outside the rounded clip.
            // The background and border share the medium shape, and the final 6 dp padding sits
            // inside the border. ImeAction.None with singleLine false lets the Enter key insert
            // line breaks.
            EditBox(
                value = errorText.value,
                onValueChange = { newValue ->
                    errorText.value = newValue
                },
                innerPadding = 0.dp,
                focusedState = isDragging,
                enabled = true,
                singleLine = false,
                style = LocalTextStyle.current.copy(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 17.sp
                ),
                placeholder = FocusHintLambda(0, isDragging),
                leadingIcon = null,
                trailingIcon = ClearTextLambda(0, errorText),
                keyboardOptions = KeyboardOptions.Default.copy(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.None
                ),
                verticalAlignment = Alignment.Top,
                spacing = 0.dp,
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 10.dp)
                    .height(80.dp)
                    .wrapContentHeight()
                    .shadow(
                        elevation = if (isDragging.value) 3.dp else 0.dp,
                        shape = MaterialTheme.shapes.medium
                    )
                    .clip(MaterialTheme.shapes.medium)
                    .background(Color.White, MaterialTheme.shapes.medium)
                    .border(0.5.dp, Color.LightGray, MaterialTheme.shapes.medium)
                    .padding(6.dp)
            )
        }
    }
}
