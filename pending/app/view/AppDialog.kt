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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppDialog(data: DialogState) {
    // The originals are captured before being replaced below, so the wrappers call the caller's
    // callbacks and not themselves.
    val onDismiss = data.onDismiss
    val onConfirm = data.onConfirm
    val visibleState = data.visible
    // Wrap both callbacks so that invoking them also hides the dialog
    data.onDismiss = remember(onDismiss, visibleState) {
        { value ->
            visibleState.value = false
            onDismiss(value)
        }
    }
    // Keyed on the original callback and state, so recomposition reuses the same wrapper instead
    // of wrapping it again.
    data.onConfirm = remember(onConfirm, visibleState) {
        { value ->
            visibleState.value = false
            onConfirm(value)
        }
    }
    // Runs on each visibility flip. Showing clears old content and marks opening; the first hide
    // after that only moves opening to closing, and the next pass with visible false clears and
    // resets the state.
    LaunchedEffect(visibleState.value) {
        if (visibleState.value) {
            data.clear()
            data.opening = true
        } else if (data.opening) {
            data.opening = false
            data.closing = true
        } else if (data.closing) {
            data.closing = false
            data.clear()
            data.reset()
        }
    }

    if (visibleState.value) {
        // Dismissing from outside the dialog only sets visible to false and does not call
        // onDismiss.
        BasicAlertDialog(
            onDismissRequest = { data.visible.value = false },
            content = { AppDialogContent(data = data) },
        )
    }
}

@Composable
fun AppDialogContent(data: DialogState) {
    val backgroundColor = MaterialTheme.colorScheme.background
    val magicSpace = remember { mutableIntStateOf(0) }
    val titleHeight = remember { mutableIntStateOf(0) }
    val buttonRowHeight = remember { mutableIntStateOf(0) }
    val buttonRowHeight2 = remember { mutableIntStateOf(0) }

    // Keying on onDismiss as well as key resets the measured heights when the dialog state is
    // replaced or rewrapped.
    LaunchedEffect(data.key, data.onDismiss) {
        magicSpace.intValue = 0
        titleHeight.intValue = 0
        buttonRowHeight.intValue = 0
        buttonRowHeight2.intValue = 0
    }

    AppDialogContentLayout(
        modifier = Modifier
            .background(backgroundColor)
            .padding(top = 22.dp),
        data = data
    ) {
        Text(
            text = data.title,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .fillMaxWidth(),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )

        // Records the message height, not the title height, despite the name of the state it
        // writes.
        Text(
            text = data.message,
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    titleHeight.intValue = coordinates.size.height
                }
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        // Each button gets weight 1f, so the two share the row width equally whatever their text
        // length.
        Row(modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppDialogButton(
                text = data.dismissText,
                modifier = Modifier.weight(1f),
                kind = TabItem.Left,
                state = buttonRowHeight,
                onClick = { data.onDismiss(data) }
            )

            AppDialogButton(
                text = data.confirmText,
                modifier = Modifier.weight(1f),
                kind = TabItem.Right,
                state = buttonRowHeight2,
                onClick = { data.onConfirm(data) }
            )
        }
    }
}

@Composable
fun AppDialogContentLayout(
    modifier: Modifier,
    data: DialogState,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = BubbleMeasurePolicy(data, 1)
    )
}

@Composable
fun AppDialogButton(
    text: String,
    modifier: Modifier,
    kind: TabItem,
    state: MutableState<Int>,
    onClick: () -> Unit = {}
) {
    val backgroundColor = Color.Transparent

    // Only the bottom corners are rounded, so Left and Right buttons match the lower corners of
    // the dialog.
    val buttonShape = when (kind) {
        TabItem.Misc -> RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)
        TabItem.Center -> RectangleShape
        TabItem.Left -> RoundedCornerShape(bottomStart = 10.dp)
        TabItem.Right -> RoundedCornerShape(bottomEnd = 10.dp)
    }

    val buttonModifier = modifier
        .clickable { onClick.invoke() }
        .background(backgroundColor, buttonShape)
        .wrapContentWidth()

    Row(
        modifier = buttonModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .onGloballyPositioned { coordinates ->
                    state.value = coordinates.size.height
                },
            color = MaterialTheme.colorScheme.primary,
            fontSize = 14.sp,
            fontWeight = if (kind == TabItem.Right) FontWeight.Medium else FontWeight.Normal
        )
    }
}
