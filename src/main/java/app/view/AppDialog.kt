/*
 * Shows a modal dialog whose visibility, dismissal and handlers come from a DialogState, and lays
 * out its body and bottom-row buttons. AppDialog composes the dialog only while the state's
 * visible flag is true. DialogContent keeps three remembered integer states and hands them to the
 * builder of its children, so values written by one child can be read by the others and by the
 * layout. AppDialogButton chooses its corner rounding from its TabItem, and it writes its label's
 * measured height into the state it is given.
 */
package app.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.DialogState
import app.ui.carousel.BubbleMeasurePolicy

/** Where a dialog button sits in its row, which decides its rounded corners. */
enum class TabItem { Single, Center, Left, Right }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppDialog(data: DialogState) {
    // When the flag is false nothing below is composed, so the dialog leaves composition rather
    // than being kept hidden.
    if (data.visible.value) {
        // Dismissing from outside the dialog (or with back) hides it and calls onDismiss; the
        // buttons call the handlers that show() was given.
        BasicAlertDialog(
            onDismissRequest = {
                data.hide()
                data.onDismiss?.invoke()
            },
            content = { AppDialogContent(data, 1)() },
        )
    }
}

/**
 * Builds the dialog body as a top-padded area in the theme background, measured by
 * BubbleMeasurePolicy.
 */
@Composable
fun DialogContent(data: DialogState) {
    // Read once here so the same color paints the layout and is passed down to the children.
    val backgroundColor = MaterialTheme.colorScheme.background
    // These hold 0 until a child reports a size, and they survive recomposition because they are
    // remembered.
    val buttonRowWidth = remember { mutableIntStateOf(0) }
    val rightButtonWidth = remember { mutableIntStateOf(0) }
    val leftButtonWidth = remember { mutableIntStateOf(0) }

    // The bubble is sized around its "message" child by BubbleMeasurePolicy.
    Layout(
        content = { DialogContentLambda(data, backgroundColor, buttonRowWidth, rightButtonWidth, leftButtonWidth)() },
        modifier = Modifier
            .background(backgroundColor)
            .padding(top = 22.dp),
        measurePolicy = BubbleMeasurePolicy(data, 1)
    )
}

/**
 * The label's height in pixels is written to state each time the label is positioned, and the
 * previous value is overwritten.
 */
@Composable
fun AppDialogButton(
    text: String,
    modifier: Modifier,
    kind: TabItem,
    state: MutableIntState,
    onClick: () -> Unit = {}
) {
    val backgroundColor = Color.Transparent

    // A row laid out as Left, Center, Right gets one rounded bottom edge: bottom-start on the
    // first button, square in the middle, bottom-end on the last. Single rounds both bottom
    // corners.
    val buttonShape = when (kind) {
        TabItem.Single -> RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)
        TabItem.Center -> RectangleShape
        TabItem.Left -> RoundedCornerShape(bottomStart = 10.dp)
        TabItem.Right -> RoundedCornerShape(bottomEnd = 10.dp)
    }

    // The row is clickable over its whole area, and wrapContentWidth centers its content when the
    // caller's modifier gives it more width.
    val buttonModifier = modifier
        .clickable { onClick.invoke() }
        .background(backgroundColor, buttonShape)
        .wrapContentWidth()

    Row(
        modifier = buttonModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Only a Right button's label uses medium weight, and every other kind uses normal weight.
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .onGloballyPositioned { coordinates ->
                    state.intValue = coordinates.size.height
                },
            color = MaterialTheme.colorScheme.primary,
            fontSize = 14.sp,
            fontWeight = if (kind == TabItem.Right) FontWeight.Medium else FontWeight.Normal
        )
    }
}
