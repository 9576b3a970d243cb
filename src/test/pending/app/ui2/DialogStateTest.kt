// Waits here, out of the test build, until DialogState and AppDialog are in the build (they need UiHelper,
// LanrotiaWork and the settings page); then it moves to src/test/java/app/ui2.
package app.ui2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.theme.GalterelTheme
import app.view.AppDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The app's dialog: what show() is given is drawn, and its buttons run their handlers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DialogStateTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun shownTextsAndButtons() {
        val state = DialogState()
        var confirmed = 0
        rule.activity.setContent { GalterelTheme { AppDialog(state) } }
        // As the decompiled Java callers show it: message, title, cancel and confirm texts.
        DialogState.show(state, "确定删除？", "提示", "取消", "删除", null, null, false, null, { confirmed++ }, 0)
        rule.onNodeWithText("确定删除？").assertExists()
        rule.onNodeWithText("删除").performClick()
        assertEquals(1, confirmed)
        // A handler of its own decides whether the dialog stays; the cancel default hides it.
        rule.onNodeWithText("取消").performClick()
        assertFalse(state.visible.value)
    }
}
