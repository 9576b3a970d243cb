/*
 * Collects top-level Compose helpers: thin dividers, click modifiers that swap a color while a
 * finger is down, screen-size and dp/px conversions, image painters from Coil,
 * HTML-to-AnnotatedString conversion and Kotlin-style wrappers around UiHelper. On the click path,
 * clickableWithColor builds a color setter and passes it, with the resting and pressed colors, to
 * clickableWithPointer, which tracks the element's size and reacts to raw touch events. HTML text
 * goes from annotatedHtml through Html.fromHtml into spannedToAnnotatedString, which copies the
 * plain text and maps the supported spans to SpanStyles. The JvmName sets the class that Java
 * callers use to reach these functions.
 */
@file:JvmName("ComposeExtensionsKt")

package app.calligraphy

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.lanrotia.compose.ColorState
import app.view.coilImageRequest
import coil.compose.AsyncImagePainter

/**
 * Hairline divider 0.3 dp thick, inset from the start edge by startPadding;
 * normalHorizontalDivider below is the same at 0.5 dp.
 */
@Composable
fun lightHorizontalDivider(startPadding: Dp = 0.dp) {
    HorizontalDivider(Modifier.padding(start = startPadding), 0.3.dp)
}

@Composable
fun normalHorizontalDivider(startPadding: Dp = 0.dp) {
    HorizontalDivider(Modifier.padding(start = startPadding), 0.5.dp)
}

/**
 * While pressed, colorTransition.state holds fallback, and after release or cancel it holds
 * defaultColor; both are wrapped with Color(...) each time the composed block runs.
 */
@Composable
fun Modifier.clickableWithColor(
    colorTransition: ColorState,
    onClick: Function0<kotlin.Unit>,
): Modifier {
    return composed {
        // Rebuilt only when the color state changes, so clickableWithPointer sees a stable
        // argument.
        val updateColor: (Any?) -> kotlin.Unit = remember(colorTransition) { { color -> colorTransition.state.value = color as Color } }
        clickableWithPointer(updateColor, Color(colorTransition.defaultColor), Color(colorTransition.fallback), onClick)
    }
}

/**
 * size is a plain captured local, not Compose state: onSizeChanged writes the latest measured size
 * and the touch lambda reads it, so a release is judged against the most recent layout. Passing
 * null to pointerInteropFilter means no disallow-intercept request object is used.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.clickableWithPointer(
    updateColor: Function1<Any?, kotlin.Unit>,
    components0: Any?,
    componentProvider: Any?,
    onClick: Function0<kotlin.Unit>,
): Modifier {
    var size = IntSize.Zero
    return onSizeChanged { size = it }.pointerInteropFilter(null) { event ->
        // A press shows componentProvider; a release inside the item runs onClick, and a release
        // or cancel shows components0. Every event counts as consumed.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> updateColor(componentProvider)
            MotionEvent.ACTION_UP -> {
                // Touch coordinates are local to the element, so a release at x 120 on an item 100
                // px wide falls outside 0..100 and onClick is skipped; a release exactly on an
                // edge counts as inside.
                if (event.x in 0f..size.width.toFloat() && event.y in 0f..size.height.toFloat()) {
                    onClick()
                }
                // Runs after onClick on every release, whether or not the click fired.
                updateColor(components0)
            }
            MotionEvent.ACTION_CANCEL -> updateColor(components0)
        }
        true
    }
}

/**
 * Generic form where the caller owns colorState; pressing and releasing are handled by
 * ClickableWithColorModifier, built inside composed with the two values and onClick.
 */
@Composable
fun <T> Modifier.clickableWithColorState(
    components0: T,
    componentProvider: T,
    colorState: MutableState<T>,
    onClick: Function0<kotlin.Unit>,
): Modifier {
    return composed { app.ui.home.ClickableWithColorModifier(colorState, components0, componentProvider, onClick).composedClickable(this) }
}

fun Modifier.clickableSimple(onClickCallback: Function0<kotlin.Unit>): Modifier {
    return composed {
        // Remembered so the same interaction source survives recomposition; indication = null
        // gives a tap with no ripple or highlight.
        clickable(onClick = onClickCallback, indication = null, interactionSource = remember { MutableInteractionSource() })
    }
}

/**
 * Reads the full system display height from Resources.getSystem(), which is not tied to this
 * window or its insets, and converts it with the current density, e.g. 2400 px at density 3 gives
 * 800 dp.
 */
@Composable
fun displayHeight(): Dp {
    val density = LocalDensity.current
    UiHelper.currentToastRef
    return with(density) { Resources.getSystem().displayMetrics.heightPixels.toDp() }
}

/**
 * Width counterpart of displayHeight; the JvmName fixes the name that Java callers see.
 */
@Composable
@JvmName("displayWidth")
fun displayWidth(): Dp {
    val density = LocalDensity.current
    UiHelper.currentToastRef
    return with(density) { Resources.getSystem().displayMetrics.widthPixels.toDp() }
}

/**
 * Converts each axis with toDp, e.g. Size(300f, 150f) at density 1.5 gives 200 dp by 100 dp.
 */
@Composable
fun dpSize(size: Size): DpSize {
    return DpSize(toDp(size.width), toDp(size.height))
}

@Composable
fun painterResource(id: kotlin.Int): Painter {
    // The fully qualified call is needed because this function has the same name and would
    // otherwise call itself.
    return androidx.compose.ui.res.painterResource(id)
}

/**
 * Checks only the current state, so a painter that is still loading, or empty, returns false.
 */
fun isPainterError(painter: AsyncImagePainter): kotlin.Boolean {
    return painter.state is AsyncImagePainter.State.Error
}

/**
 * The request builder gets crossfade before build and is rebuilt on every recomposition; Coil's
 * function is called by its full name because this one shares it.
 */
@Composable
fun rememberAsyncImagePainter(imageUrl: kotlin.String): AsyncImagePainter {
    val request = coilImageRequest(imageUrl)
    request.crossfade(true)
    return coil.compose.rememberAsyncImagePainter(request.build())
}

@Composable
fun toDp(px: kotlin.Float): Dp {
    // Divides by the density factor, e.g. 90 px at density 3 gives 30 dp.
    return Dp(px / LocalDensity.current.density)
}

@Composable
fun toPx(dp: Dp): kotlin.Float {
    val density = LocalDensity.current
    return with(density) { dp.toPx() }
}

fun toggleState(state: MutableState<kotlin.Boolean>) {
    state.value = !state.value
}

/**
 * Appends the plain text at offset 0 of an empty builder, so each span's start and end from the
 * Spanned stay valid as style ranges. Bold maps to FontWeight.Medium, not Bold. Spans of other
 * types, and StyleSpans other than bold, italic or bold-italic, are skipped by continue.
 */
fun spannedToAnnotatedString(spanned: Spanned, baseFontSize: TextUnit): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(spanned.toString())
    val spans = spanned.getSpans(0, spanned.length, Any::class.java)

    for (span in spans) {
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)

        val style = when (span) {
            is RelativeSizeSpan -> {
                // Scales the base size, e.g. 16.sp with sizeChange 1.25 gives 20.sp.
                SpanStyle(fontSize = baseFontSize * span.sizeChange)
            }
            is StyleSpan -> {
                when (span.style) {
                    Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Medium)
                    Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                    Typeface.BOLD_ITALIC -> SpanStyle(
                        fontWeight = FontWeight.Medium,
                        fontStyle = FontStyle.Italic
                    )
                    else -> continue
                }
            }
            is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
            is ForegroundColorSpan -> SpanStyle(color = Color(span.foregroundColor))
            else -> continue
        }

        builder.addStyle(style, start, end)
    }

    return builder.toAnnotatedString()
}

fun annotatedHtml(baseFontSize: TextUnit, strResId: kotlin.String): AnnotatedString {
    // strResId is passed straight to Html.fromHtml as markup; API 24 and later take
    // FROM_HTML_MODE_LEGACY, and older releases have only the one-argument form.
    val spanned: Spanned = if (Build.VERSION.SDK_INT >= 24) {
        Html.fromHtml(strResId, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(strResId)
    }
    return spannedToAnnotatedString(spanned, baseFontSize)
}

// The string table lookup (UiHelper.toLocalVariant) under the names the Kotlin callers use.
fun toLocalVariant(key: String): String = UiHelper.toLocalVariant(key)

/**
 * This extension and the function above both compile to a static method taking one String, so
 * without the JvmName their JVM signatures would clash; the same holds for each pair below.
 */
@JvmName("keyToLocalVariant")
fun String.toLocalVariant(): String = UiHelper.toLocalVariant(this)

fun localVariant(key: String): String = UiHelper.toLocalVariant(key)

@JvmName("keyLocalVariant")
fun String.localVariant(): String = UiHelper.toLocalVariant(this)

fun localized(key: String): String = UiHelper.toLocalVariant(key)

@JvmName("keyLocalized")
fun String.localized(): String = UiHelper.toLocalVariant(this)

fun isHtml(str: String): Boolean = UiHelper.isHtml(str)

fun openVipPage(context: Context) = UiHelper.openVipPage(context)

fun openAppMarket(context: Context, appId: String) = UiHelper.openAppMarket(context, appId)

fun View.setVisible(visible: Boolean) = UiHelper.setVisible(this, visible)

fun TextView.setHtmlText(content: String) = UiHelper.setHtmlText(this, content)

fun Activity.setStatusBarColor(color: Int, light: Boolean) = UiHelper.setStatusBarColor2(this, color, light)

fun Activity.setNavBarColor(color: Int, light: Boolean) = UiHelper.setNavBarColor(this, color, light)
