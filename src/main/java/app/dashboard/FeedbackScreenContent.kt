/*
 * Draws a feedback form followed by a developer-contact list, with all input state held in the
 * activity's view model. FeedbackScreenContent wraps a FeedbackActivity; invoking it as a
 * composable reads the message text, contact text, both focus states and the submit flag from the
 * view model. Typing writes straight back into those states, so the view model always holds what
 * is on screen. The contact field's keyboard Send key and the full-width send button pass the
 * activity to FeedbackKeyboardAction and FeedbackBackAction. The lower section lays contactLabels
 * out as two aligned columns, with icons and titles on the left and selectable links on the right.
 */
package app.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanrotia.compose.verticalSpacer
import app.calligraphy.UiHelper
import app.calligraphy.lightHorizontalDivider
import app.navigation.NavActions
import app.theme.TextDefaults
import app.view.EditBox
import com.galterel.shufa.ui.dashboard.FeedbackActivity

/**
 * Holds only the activity; each state it shows is fetched from the activity's view model during
 * composition, so an instance can be rebuilt without losing input.
 */
class FeedbackScreenContent(
    private val activity: FeedbackActivity,
) {
    /**
     * Declared as an operator so a caller can write content(pad) inside its own composable, as if
     * calling a function.
     */
    @Composable
    operator fun invoke(pad: PaddingValues) {
        val viewModel = activity.getViewModel()
        // remember keeps the MutableState reference obtained on first composition, and each edit
        // below sets its value, so the text lives in the view model and not in local composition
        // state.
        val messageS: MutableState<String> =
            remember {
                activity
                    .getViewModel()
                    .message
            }
        val contactS: MutableState<String> =
            remember {
                activity
                    .getViewModel()
                    .contact
            }
        // These are State objects passed to EditBox as focusState; reading .value here makes
        // shadow, tint and the focus-clearing check recompose when focus moves.
        val isTextFocused =
            viewModel.messageFocused
        val isTextFocused2 =
            viewModel.contactFocused

        // Only the top inset of pad is applied; the horizontal 15dp padding is fixed and does not
        // come from pad.
        Column(
            modifier =
                Modifier
                    .padding(top = pad.calculateTopPadding())
                    .padding(horizontal = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The scroll state is remembered, so the form keeps its scroll offset across
            // recompositions while the contact section below stays outside the scroll.
            Column(
                modifier =
                    Modifier
                        .padding(top = 10.dp)
                        .wrapContentHeight()
                        .verticalScroll(rememberScrollState()),
            ) {
                // Modifier order matters: shadow comes before clip so it is drawn outside the
                // rounded shape, then the background and border share the same shape, and the
                // final 10dp padding insets the text inside the border. Focused, the box rises to
                // 5dp elevation; unfocused it is flat.
                EditBox(
                    modifier =
                        Modifier
                            .height(100.dp)
                            .wrapContentHeight()
                            .shadow(
                                elevation = if (isTextFocused.value) 5.dp else 0.dp,
                                shape = MaterialTheme.shapes.medium,
                            ).clip(MaterialTheme.shapes.medium)
                            .background(
                                color = MaterialTheme.colorScheme.surface,
                                shape = MaterialTheme.shapes.medium,
                            ).border(
                                width = 1.dp,
                                color = Color.LightGray,
                                shape = MaterialTheme.shapes.medium,
                            ).padding(all = 10.dp),
                    text = messageS.value,
                    onValueChange = { messageS.value = it },
                    action = NavActions.SEARCH_TRUE_A,
                    elevation = 0.dp,
                    focusState = isTextFocused,
                    enabled = true,
                    singleLine = false,
                    textStyle = LocalTextStyle.current.copy(fontSize = 16.sp),
                    keyboardActions = null,
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Outlined.Edit,
                            contentDescription = null,
                            tint = if (isTextFocused.value) MaterialTheme.colorScheme.primary else Color.LightGray,
                        )
                    },
                    label = null,
                    trailingIcon = {
                        if (messageS.value.isNotEmpty()) {
                            // The clear button appears only while the text is non-empty, and
                            // tapping it writes an empty string into the view-model state, which
                            // hides the button again.
                            IconButton(onClick = { messageS.value = "" }) {
                                Icon(imageVector = Icons.Outlined.Clear, contentDescription = null)
                            }
                        }
                    },
                    keyboardOptions = KeyboardOptions(autoCorrect = false),
                    verticalAlignment = Alignment.Top,
                    contentPadding = 0.dp,
                    handleFocus = true,
                )
                // Label and contact field share one row, vertically centered, so the 25dp field
                // lines up with the 14sp label.
                Row(
                    modifier =
                        Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The label text is looked up through UiHelper.toLocalVariant using the key
                    // "contact".
                    Text(
                        text = UiHelper.toLocalVariant("contact"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    // Unlike the multi-line message box, this field gets ImeAction.Send together
                    // with an onSend handler, so the keyboard's send key runs
                    // FeedbackKeyboardAction built with the activity and 0.
                    EditBox(
                        modifier =
                            Modifier
                                .height(25.dp)
                                .shadow(
                                    elevation = if (isTextFocused2.value) 2.dp else 0.dp,
                                    shape = MaterialTheme.shapes.medium,
                                ).clip(MaterialTheme.shapes.medium)
                                .border(
                                    width = 1.dp,
                                    color = Color.LightGray,
                                    shape = MaterialTheme.shapes.medium,
                                ).background(
                                    color = MaterialTheme.colorScheme.surface,
                                    shape = MaterialTheme.shapes.medium,
                                ).padding(
                                    horizontal = 5.dp,
                                    vertical = 2.dp,
                                ),
                        text = contactS.value,
                        onValueChange = { contactS.value = it },
                        elevation = 0.dp,
                        focusState = isTextFocused2,
                        enabled = true,
                        keyboardActions =
                            KeyboardActions(
                                onSend =
                                    FeedbackKeyboardAction(
                                        activity,
                                        0,
                                    ),
                            ),
                        leadingIcon = {
                            Icon(
                                imageVector = Icons.Outlined.Person,
                                contentDescription = null,
                                tint = if (isTextFocused2.value) MaterialTheme.colorScheme.primary else Color.LightGray,
                            )
                        },
                        label = null,
                        trailingIcon = {
                            if (contactS.value.isNotEmpty()) {
                                // Same rule as the message field: clearing empties the contact
                                // state, and the button vanishes once the text is empty.
                                IconButton(onClick = { contactS.value = "" }) {
                                    Icon(imageVector = Icons.Outlined.Clear, contentDescription = null)
                                }
                            }
                        },
                        keyboardOptions =
                            KeyboardOptions.Default.copy(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Send,
                            ),
                        contentPadding = 0.dp,
                        handleFocus = true,
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // enabled reads submitEnabled.value during composition, so the button recomposes
                // and switches between enabled and disabled whenever the view model changes that
                // state.
                Button(
                    onClick = FeedbackBackAction(
                        activity,
                        1,
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    enabled = activity.getViewModel().submitEnabled.value,
                    shape = MaterialTheme.shapes.large,
                ) {
                    Icon(imageVector = Icons.AutoMirrored.Outlined.Send, contentDescription = null)
                }
            }
            // Drop focus once neither input field holds it
            if (!isTextFocused.value && !isTextFocused2.value) LocalFocusManager.current.clearFocus(force = true)
            // Separates the form from the contact section; the focus check above sits before it,
            // so it runs on every recomposition of this column.
            verticalSpacer(25.dp)
            Text(
                modifier =
                    Modifier
                        .padding(vertical = 8.dp),
                text = UiHelper.toLocalVariant("contact_developer"),
                fontSize = TextDefaults.largeTextSize,
                fontWeight = TextDefaults.mediumWeight,
            )
            // The divider marks the boundary between the heading and the two-column contact list.
            lightHorizontalDivider()
            // One shared 50dp height for every row in both columns keeps each title on the same
            // line as its link, since the columns are laid out independently.
            val boxSize = Modifier.height(50.dp)
            Row(
                modifier = Modifier.wrapContentHeight(),
                verticalAlignment = Alignment.Top,
            ) {
                // The title column wraps its width, so its widest title decides where the link
                // column begins.
                Column(
                    modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                ) {
                    // Each entry is destructured into title and link; this column uses only the
                    // title, and the link column below walks the same collection in the same
                    // order.
                    activity.contactLabels.forEach { (title, _) ->
                        Row(
                            modifier = boxSize
                                .wrapContentWidth()
                                .padding(horizontal = 5.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The !! throws if contactIcons lacks an entry for a title, so every
                            // title in contactLabels needs a matching icon resource id.
                            Image(
                                painter =
                                painterResource(
                                    id =
                                    activity.contactIcons[title]!!,
                                ),
                                modifier = Modifier.width(24.dp).padding(horizontal = 2.dp),
                                contentDescription = null,
                                contentScale = ContentScale.FillWidth,
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = UiHelper.toLocalVariant(title),
                                fontWeight = FontWeight.Medium,
                                fontSize = 15.sp,
                            )
                        }
                    }
                }
                // weight(1f) gives the link column all width left over after the title column,
                // plus a 10dp gap.
                Column(
                    modifier = Modifier.weight(1f).padding(start = 10.dp),
                ) {
                    activity.contactLabels.forEach { (_, link) ->
                        Row(
                            modifier = boxSize
                                .wrapContentWidth()
                                .padding(horizontal = 5.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // SelectionContainer lets the user select and copy the link text; it
                            // is shown as plain text, with no tap action attached.
                            SelectionContainer {
                                Text(link)
                            }
                        }
                    }
                }
            }
        }
    }
}
