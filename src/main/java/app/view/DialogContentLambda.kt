/*
 * Builds a dialog body from a DialogState: a title, an optional message, a divider, and a row of
 * one or two buttons. Title, message and button texts are read from the state into locals on each
 * composition. The row writes its measured width into buttonWidthState, and each button gets its
 * own width state to update. The left button calls the dialog's cancel handler and the right
 * button calls its ok handler, each with the dialog itself as the argument.
 */
package app.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calligraphy.annotatedHtml
import app.calligraphy.normalHorizontalDivider
import app.ui2.DialogState
import app.theme.TextDefaults

class DialogContentLambda(
    private val dialog: DialogState,
    private val containerColor: Color,
    private val buttonWidthState: MutableIntState,
    private val rightButtonWidthState: MutableIntState,
    private val leftButtonWidthState: MutableIntState,
) {
    @Composable
    operator fun invoke() {
        val leftButtonText = dialog.leftButtonText
        val rightButtonText = dialog.rightButtonText
        val message = dialog.message
        val title = dialog.title
        Text(
            text = title,
            modifier = Modifier.wrapContentSize(Alignment.Center),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 19.sp,
            fontWeight = FontWeight.Medium,
            style = TextDefaults.bodyTextStyle,
        )
        if (message != null) {
            // Only Alignment.CenterHorizontally gives centred text with 16dp side padding; any
            // other alignment falls back to start-aligned text with 25dp padding.
            val messageAlign = dialog.messageAlign
            val textAlign = if (messageAlign == Alignment.CenterHorizontally) TextAlign.Center else TextAlign.Start
            val padding = if (messageAlign == Alignment.CenterHorizontally) 16.dp else 25.dp
            Spacer(Modifier.height(3.dp))
            // The layout id tags the message node so that a parent layout can look it up by id.
            val modifier = Modifier.layoutId("message").fillMaxWidth().padding(horizontal = padding)
            // annotated chooses between parsing the message as HTML at 15sp and showing it
            // verbatim; both branches share the font size, alignment and style.
            if (dialog.annotated) Text(
                text = annotatedHtml(15.sp, message),
                modifier = modifier.wrapContentHeight(),
                fontSize = 15.sp,
                textAlign = textAlign,
                style = TextDefaults.bodyTextStyle,
            )
            else Text(
                text = message,
                modifier = modifier.wrapContentHeight(),
                fontSize = 15.sp,
                textAlign = textAlign,
                style = TextDefaults.bodyTextStyle,
            )
        }
        Spacer(Modifier.height(16.dp))
        normalHorizontalDivider()
        // IntrinsicSize.Min height lets the vertical divider stretch to the tallest button rather
        // than taking all the height on offer.
        val modifier1 = Modifier.height(IntrinsicSize.Min).background(containerColor).wrapContentWidth()
        // Remembered without keys, so the callback keeps the buttonWidthState from first
        // composition, and each layout pass writes the row's width in pixels to it.
        val onButtonRowPositioned = remember { { coordinates: LayoutCoordinates -> buttonWidthState.intValue = coordinates.size.width } }
        Row(
            modifier = modifier1.onGloballyPositioned(onButtonRowPositioned),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // With no left text, neither the left button nor the divider is drawn, and the right
            // button alone takes the full row weight.
            if (leftButtonText != null) {
                AppDialogButton(
                    leftButtonText,
                    Modifier.weight(1f).layoutId("leftButton"),
                    TabItem.Left,
                    leftButtonWidthState,
                    { dialog._cancelClick(dialog) },
                )
                VerticalDivider(thickness = 0.5.dp)
            }
            // TabItem tells the button where it sits: Right when a left button is beside it,
            // Single when it stands alone.
            AppDialogButton(
                rightButtonText,
                Modifier.weight(1f).layoutId("rightButton"),
                if (leftButtonText == null) TabItem.Single else TabItem.Right,
                rightButtonWidthState,
                { dialog._okClick(dialog) },
            )
        }
    }
}
