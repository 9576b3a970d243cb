/*
 * Builds the app's light and dark Material 3 colour schemes, partly from ThemeColors tokens, and
 * wraps composable content in MaterialTheme with the app's shapes and typography. applyTheme picks
 * a scheme and turns off minimum touch-target enforcement. It then finds the host window: a
 * dialog's own window, or the Activity reached by unwrapping the context chain. With that window
 * and the view it makes a SystemBarsController and starts SystemBarsColorEffect once, then draws
 * the content on a Surface inset from the system bars. GalterelTheme and the AppTheme object
 * delegate to applyTheme, and one AppTheme overload stacks optional bars around the content in a
 * Column.
 */
package app.theme

import android.app.Activity
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import kotlinx.coroutines.CoroutineScope

// The theme tokens it reads, by the field names of ThemeColors
private val colorToken01 get() = ThemeColors.colorToken01.value as Color
/**
 * Each getter reads the token's current value on every access and casts it to Color, so a token
 * whose value is not a Color throws ClassCastException at the read.
 */
private val colorToken02 get() = ThemeColors.colorToken02.value as Color
private val colorToken03 get() = ThemeColors.colorToken03.value as Color
private val colorToken04 get() = ThemeColors.colorToken04.value as Color
private val colorToken05 get() = ThemeColors.colorToken05.value as Color
private val colorToken06 get() = ThemeColors.colorToken06.value as Color
private val colorToken08 get() = ThemeColors.colorToken08.value as Color
private val colorToken14 get() = ThemeColors.colorToken14.value as Color
private val colorToken19 get() = ThemeColors.colorToken19.value as Color
private val colorToken32 get() = ThemeColors.colorToken32.value as Color
private val colorToken34 get() = ThemeColors.colorToken34.value as Color

/**
 * Fixed colours used only by the schemes below; the dark background sits beside the light ones
 * because it too is a constant, not a token.
 */
private val lightPrimaryColor = Color(0xFF8B2500)
private val lightBackgroundColor = Color(0xFFF7F3EA)
private val lightSurfaceContainerColor = Color(0xFFEFEAE0)
private val darkBackgroundColor = Color(0xFF121212)

/**
 * Roles not named here keep lightColorScheme defaults; as a top-level val, the token getters in it
 * run once, when the file's properties are first initialised, so later token changes do not reach
 * this scheme.
 */
val lightColors =
    lightColorScheme(
        primary = lightPrimaryColor,
        tertiary = colorToken05,
        tertiaryContainer = Color.Black.copy(alpha = 0.65f),
        onTertiaryContainer = Color.Black.copy(alpha = 0.12f),
        background = lightBackgroundColor,
        surface = Color.White,
        onSurface = colorToken02,
        surfaceVariant = colorToken14,
        onSurfaceVariant = colorToken34,
        error = Color.Red,
        surfaceContainer = lightSurfaceContainerColor,
    )

/**
 * The dark counterpart, built once in the same way; primary is token 04 at 75% alpha rather than a
 * fixed colour.
 */
val darkColors =
    darkColorScheme(
        primary = colorToken04.copy(alpha = 0.75F),
        tertiary = colorToken06,
        tertiaryContainer = Color(0XFFA0A0A0),
        onTertiaryContainer = colorToken01,
        background = darkBackgroundColor,
        surface = Color(0XFF101010),
        onSurface = colorToken14,
        surfaceVariant = Color(0XFF404040),
        onSurfaceVariant = colorToken19,
        error = colorToken08,
        surfaceContainer = Color(0XFF808080),
    )

/**
 * These extensions ignore their receiver and read the token on each call, so light and dark
 * schemes give the same value.
 */
public val ColorScheme.secondBrand: Color
    @Composable get() = colorToken05

public val ColorScheme.imageBorder: Color
    @Composable get() = colorToken32

public val ColorScheme.thirdBrand: Color
    @Composable get() = colorToken06

@Suppress("LongParameterList")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun applyTheme(
    darkTheme: Boolean = false,
    backgroundColorProvider: @Composable () -> Color? = { EmptyThemeContent.instance() as Color? },
    tintColorProvider: @Composable () -> Color = { ThemeBackgroundColor.instance() },
    content: @Composable () -> Unit,
) {
    // darkTheme only chooses the scheme; the background and tint providers are called the same way
    // in both modes.
    val colors = if (darkTheme) darkColors else lightColors
    // Providing false disables Material's minimum interactive size padding for every component
    // inside this theme.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        MaterialTheme(
            colorScheme = colors,
            shapes = AppShapes.defaultShapes,
            typography = AppTypography.appTypography
        ) {
            // A dialog has its own window; otherwise walk the context chain up to the Activity
            val context = LocalView.current.parent as? DialogWindowProvider
            // Null when the view is not in a dialog and the context chain ends on a non-wrapper
            // context before any Activity.
            val window =
                context?.window
                    ?: run {
                        var ctx = LocalView.current.context
                        var found: Window? = null
                        // The label lets break@window leave the while loop from inside the when
                        // branches.
                        window@ while (true) {
                            when (ctx) {
                                is Activity -> {
                                    found = ctx.window
                                    break@window
                                }
                                is ContextWrapper -> ctx = ctx.baseContext
                                else -> break@window
                            }
                        }
                        found
                    }
            val view = LocalView.current
            // Keyed on view and window, so a new controller is made only when one of them changes.
            val systemUiController = remember(view, window) { SystemBarsController(window, view) }
            val backgroundColor = backgroundColorProvider()
            val tint = tintColorProvider()
            val surfaceColor =
                if (backgroundColor?.let { it == colorToken03 } == true) {
                    Color.Transparent
                } else {
                    backgroundColor ?: MaterialTheme.colorScheme.background
                }
            // The constant true key makes the effect start once per entry into composition; later
            // changes to backgroundColor, colors or tint do not restart it. tint.value is the
            // packed colour as a ULong, passed on as Long.
            LaunchedEffect(true, SystemBarsColorEffect(backgroundColor, systemUiController, colors, tint.value.toLong(), null) as suspend CoroutineScope.() -> Unit)
            // The status- and navigation-bar paddings keep the content out from under the system
            // bars.
            Surface(
                color = surfaceColor,
                modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
            ) {
                content()
            }
        }
    }
}

/** The app theme around a whole screen. */
@Composable
fun GalterelTheme(content: @Composable () -> Unit) = applyTheme(content = content)

/** The theme's extra colours and applyTheme, for the callers that reach them through a class. */
object AppTheme {
    /**
     * The theme around a screen: the optional bars are laid out above (statusBar, topBar, header)
     * and below (footer) the content, whose surface takes the two elevations.
     */
    @Composable
    operator fun invoke(
        statusBar: (@Composable () -> Unit)? = null,
        topBar: (@Composable () -> Unit)? = null,
        header: (@Composable () -> Unit)? = null,
        footer: (@Composable () -> Unit)? = null,
        scaffoldElevation: Dp = 0.dp,
        scaffoldShadowElevation: Dp = 0.dp,
        content: @Composable () -> Unit,
    ) = app.theme.applyTheme {
        // The Surface's weight(1f) takes the height left after the optional bars, pushing footer
        // to the bottom.
        Column(Modifier.fillMaxSize()) {
            statusBar?.invoke()
            topBar?.invoke()
            header?.invoke()
            Surface(
                modifier = Modifier.weight(1f),
                tonalElevation = scaffoldElevation,
                shadowElevation = scaffoldShadowElevation,
                content = content,
            )
            footer?.invoke()
        }
    }

    // Static forms of the extension properties for callers that cannot use Kotlin extensions.
    @JvmStatic @Composable fun getSecondBrand(scheme: ColorScheme) = scheme.secondBrand
    @JvmStatic @Composable fun getThirdBrand(scheme: ColorScheme) = scheme.thirdBrand
    @JvmStatic @Composable fun getImageBorder(scheme: ColorScheme) = scheme.imageBorder

    // Same defaults as the top-level function, forwarded unchanged.
    @JvmStatic
    @Composable
    fun applyTheme(
        darkTheme: Boolean = false,
        backgroundColorProvider: @Composable () -> Color? = { EmptyThemeContent.instance() as Color? },
        tintColorProvider: @Composable () -> Color = { ThemeBackgroundColor.instance() },
        content: @Composable () -> Unit,
    ) = app.theme.applyTheme(darkTheme, backgroundColorProvider, tintColorProvider, content)

    /** The theme around a screen, with what goes over it in the status bar's place first. */
    @Composable
    operator fun invoke(statusBar: @Composable () -> Unit = {}, content: @Composable () -> Unit) = app.theme.applyTheme {
        // Both are emitted straight into applyTheme's Surface, which lays children in a Box, so
        // content is drawn over statusBar rather than below it.
        statusBar()
        content()
    }
}
