/*
 * Builds a Material3 button as an object that Compose can call as a Function2<Composer, Int,
 * Unit>. The button's click goes to an ActionHandler built from the stored context and language
 * state with case 3. Its inner content comes from SettingsSingletons.languageButtonContent, and
 * its two colors come from theme tokens. invoke passes the composer and flags unchanged into the
 * stored composable lambda.
 */
package app.dashboard

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

internal class LanguageButtonContent(
    private val appContext: Context,
    private val languageState: MutableState<*>,
) : Function2<Composer, Int, Unit> {
    /**
     * The lambda object is created once per instance, but its body runs on every composition, so
     * each recomposition builds a new ActionHandler. The button is at least 20 by 20 dp, with 8 dp
     * horizontal and 5 dp vertical padding around its content.
     */
    private val content: @Composable () -> Unit = {
        val actionHandler = ActionHandler(appContext, languageState, 3)
        val minClickableSizeDp = 20.0f
        val minClickableHeightDp = 20.0f
        val modifier =
            Modifier
                .Companion
                .defaultMinSize(
                    minWidth = minClickableSizeDp.dp,
                    minHeight = minClickableHeightDp.dp
                )

        val containerColor = ThemeColors.getColorToken06()
        val contentColor = ThemeColors.getColorToken12()
        val horizontalPaddingDp = 8.0f
        val verticalPaddingDp = 5.0f

        Button(
            onClick = actionHandler,
            modifier = modifier,
            shape = MaterialTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = contentColor,
            ),
            contentPadding = PaddingValues(
                horizontal = horizontalPaddingDp.dp,
                vertical = verticalPaddingDp.dp,
            ),
            content = SettingsSingletons.languageButtonContent,
        )
    }

    /**
     * The changed flags are forwarded as received. ComposableDispatcher rebuilds its flags
     * instead.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Composable lambdas receive the composer and change flags as extra parameters
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
