/*
 * Compose pieces for a screen with two dark bordered label chips (one with a switch), a freehand
 * drawing panel with its toolbar, and a modal bottom sheet. In the drawing panel, touch events
 * build the point list of the stroke in progress, which moves into the list of finished strokes
 * when the finger lifts. The Canvas redraws both lists through drawConnectingLines. Brush width
 * and color are states on SingleViewModel's companion, so the toolbar writes them and the Canvas
 * reads them directly. The sheet is closed by first animating it away and only then telling the
 * view model, through dismissSheet.
 */
package app.lanrotia.compose

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.ColorFilter.Companion as ColorFilters
import app.theme.TextDefaults
import app.theme.ThemeColors
import app.theme.toolbarBackground
import app.calligraphy.clickableSimple
import app.calligraphy.clickableWithColor
import app.calligraphy.lightHorizontalDivider
import app.calligraphy.painterResource
import app.account.workOfImage
import app.vision.AnalyzeState
import com.galterel.shufa.data.LanrotiaImage
import com.galterel.shufa.data.LanrotiaWork
import com.galterel.shufa.model.BaseDrawViewModel
import app.helpers.LocaleText.localized
import com.galterel.shufa.model.BaseViewModel
import app.ui2.DialogState
import com.galterel.shufa.ui.lanrotia.model.SingleViewModel
import com.wangxz.shufa.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dark chip with a 1dp white border around a centered two-line label; width is outer horizontal
 * padding, not the chip's width, and the chip wraps its content.
 */
@Composable
fun AnalyzeHeader(width: Dp, height: Dp) {
    Row(
        modifier = Modifier.padding(horizontal = width).wrapContentWidth().background(Color(0xFF151515))
            .height(height).border(width = 1.dp, color = Color.White, MaterialTheme.shapes.small)
            .padding(start = 10.dp, end = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            localized("单字", "單字") + "\n分析",
            color = ThemeColors.getColorToken07(), style = TextDefaults.bodyTextStyle,
            fontSize = 13.sp, textAlign = TextAlign.Center, lineHeight = 18.sp,
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DrawPanel(viewModel: BaseDrawViewModel) {
    // These are companion-level states shared with the toolbar below; remember only caches the
    // same objects, so toolbar writes reach the Canvas because onDraw reads their values.
    val drawColor = remember { SingleViewModel.drawColor }
    val drawWidth = remember { SingleViewModel.drawWidth }
    // strokes holds finished strokes and history the live one; remember has no keys, so the
    // objects read from the first viewModel are kept even if a different viewModel is passed
    // later.
    val strokes = remember { viewModel.strokes }
    val history = remember { viewModel.history }
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxSize().background(Color.White.copy(alpha = 0.01f)),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Takes all height the toolbar leaves; finished strokes are painted first and the live
        // stroke last, so the live stroke sits on top.
        Canvas(
            modifier = Modifier.weight(1f).fillMaxWidth().pointerInteropFilter { event ->
                val point = TouchPoint(event.x, event.y)
                // Down starts a fresh one-point list, each move appends, and up commits the list
                // as one stroke and clears it; e.g. down, two moves, up gives a three-point
                // stroke. Other actions such as cancel are ignored, so a cancelled gesture keeps
                // its points in history until the next down replaces them.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        history.value = listOf(point)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        history.value = history.value + point
                    }

                    MotionEvent.ACTION_UP -> {
                        // listOf wraps history so plus adds one stroke instead of splicing in its
                        // individual points.
                        strokes.value = strokes.value + listOf(history.value)
                        history.value = emptyList()
                    }

                    else -> {}
                }
                // Returning true consumes every event, ignored ones included, so the Canvas keeps
                // receiving the rest of the gesture.
                true
            }, onDraw = {
                strokes.value.forEach { drawConnectingLines(this, drawWidth, drawColor, it) }
                drawConnectingLines(this, drawWidth, drawColor, history.value)
            })
        // The 45dp bar has shadow before background so the elevation draws behind the fill;
        // clickableSimple gets an empty handler, so taps on the bar itself do nothing.
        Row(
            modifier = Modifier.fillMaxWidth().height(45.dp).shadow(elevation = 5.dp)
                .clickableSimple {}.background(MaterialTheme.colorScheme.toolbarBackground),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            HSP(10.dp)
            // Each icon remembers its own ClickableColor, fixing its colors from the first
            // composition.
            val color1 = rememberClickableColorState(MaterialTheme.colorScheme.surface, ThemeColors.getColorToken01())
            Image(
                painter = painterResource(R.drawable.reset), contentDescription = null,
                modifier = Modifier.size(30.dp).clickableWithColor(colorTransition = color1) {
                    viewModel.resetStrokes(isError = false)
                }.padding(4.dp), colorFilter = ColorFilters.tint(color1.color)
            )
            HSP(3.dp)
            val color2 = rememberClickableColorState(MaterialTheme.colorScheme.surface, ThemeColors.getColorToken01())
            // The undo icon is tinted with initialColor while there are no finished strokes, so it
            // looks inactive, yet a click still calls undoHistory.
            Image(
                painter = painterResource(R.drawable.undo), contentDescription = null,
                modifier = Modifier.size(30.dp).clickableWithColor(colorTransition = color2) {
                    viewModel.undoHistory()
                }.padding(2.dp),
                colorFilter = ColorFilters.tint(
                    if (viewModel.strokes.value.isEmpty()) color2.initialColor else color2.color
                )
            )
            verDivider()
            // The size and color groups split the remaining width 0.6 to 1, giving the colors the
            // larger share.
            Row(
                modifier = Modifier.weight(0.6f).fillMaxHeight(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A dot counts as selected when its option equals the current width, so two equal
                // entries would both show selected.
                for (i in 0 until SingleViewModel.sizeOptions.size) {
                    val isSelected = SingleViewModel.sizeOptions[i] == drawWidth.intValue
                    val alphaBg = if (isSelected) 1f else 0.75f
                    val circleColor = Color.White.copy(alpha = alphaBg)
                    // Dot size follows the index, not the option value: 10dp, 16dp, 22dp for the
                    // first three entries.
                    val baseSize = (i * 6 + 10).dp
                    // The selected dot is filled red, padded 2dp and filled again in opaque white,
                    // leaving a 2dp red ring; others stay 75% white with no ring.
                    val mod = if (isSelected) {
                        Modifier.size(baseSize).background(Color.Red, shape = CircleShape).padding(2.dp)
                            .background(circleColor, shape = CircleShape).size(30.dp)
                    } else {
                        Modifier.size(baseSize)
                            .background(circleColor, shape = CircleShape).size(30.dp)
                    }
                    Box(
                        modifier = mod.clickableSimple {
                            // Because every stroke is drawn with the current width, this also
                            // restyles finished strokes on the next draw.
                            SingleViewModel.drawWidth.intValue = SingleViewModel.sizeOptions[i]
                        }
                    )
                }
            }
            verDivider()
            Row(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each swatch is 26dp with 2dp padding; clickable comes before background, so the
                // whole padded box reacts.
                for (i in 0 until SingleViewModel.colorOptions.size) {
                    val c = SingleViewModel.colorOptions[i]
                    Box(
                        modifier = Modifier.size(26.dp).padding(2.dp)
                            .clickableSimple {
                                // As with width, all strokes, finished ones included, are redrawn
                                // in the new color.
                                SingleViewModel.drawColor.value = SingleViewModel.colorOptions[i]
                            }
                            .background(c, shape = CircleShape), contentAlignment = Alignment.Center
                    ) {
                        // The check mark uses colorPalette at the same index, so colorPalette
                        // needs at least as many entries as colorOptions.
                        val target = c == drawColor.value
                        if (target) {
                            Text(text = "√", color = SingleViewModel.colorPalette[i], fontWeight = FontWeight.ExtraBold)
                        }
                    }
                }
            }
            verDivider()
            val color4 = rememberClickableColorState(MaterialTheme.colorScheme.surface, ThemeColors.getColorToken07())
            Image(
                painter = painterResource(R.drawable.close), contentDescription = null,
                modifier = Modifier.size(30.dp).padding(3.dp).clickableWithColor(colorTransition = color4) {
                    viewModel.closeDrawPanel(context) //关闭
                }, colorFilter = ColorFilters.tint(color4.color)
            )
            HSP(10.dp)
        }
        lightHorizontalDivider()
    }
}


/**
 * A 0.3dp by 16dp vertical rule with 8dp margin on every side, placed between toolbar groups.
 */
@Composable
fun verDivider() {
    VerticalDivider(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
            .width(0.3.dp).height(16.dp)
    )
}

/**
 * The sheet's dismiss request goes through dismissSheet, so the view model hears of it only after
 * the hide animation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KanwuBottomDialog(viewModel: BaseViewModel) {
    // false lets the sheet stop at a partly expanded height.
    val skipPartiallyExpanded = false
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded)
    val scope = rememberCoroutineScope()
    val shape = RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp)
    ModalBottomSheet(
        onDismissRequest = {
            dismissSheet(sheetState, viewModel, scope) //关闭
        }, sheetState = sheetState, shape = shape,
        dragHandle = sheetLambda
    ) {
        // KanwuBottomDialogContent returns a function, called here with the sheet's column scope
        // as receiver; it gets the same sheetState, view model and scope used for dismissal.
        KanwuBottomDialogContent(sheetState, viewModel, scope)(this)
    }
}

/**
 * Same bordered chip as AnalyzeHeader, with a fixed label and a switch.
 */
@Composable
fun ToggleCentroidMi(width: Dp, height: Dp, dialogData: DialogState, onToggle: () -> Unit = {}) {
    val context = LocalContext.current
    Row(
        modifier = Modifier.padding(horizontal = width).wrapContentWidth().background(Color(0xFF151515))
            .height(height).border(width = 1.dp, color = Color.White, MaterialTheme.shapes.small)
            .padding(start = 10.dp, end = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The switch shows AnalyzeState.showCentroidMi and never writes it itself, so it flips
        // only if handling the intent changes that state.
        val isChecked by remember { AnalyzeState.showCentroidMi }
        Text(
            "重心\n米字格", color = ThemeColors.getColorToken07(), style = TextDefaults.bodyTextStyle,
            fontSize = 13.sp, textAlign = TextAlign.Center, lineHeight = 18.sp
        )
        Switch(
            checked = isChecked, onCheckedChange = lambda@{ enabled ->
                AnalyzeState.Intent.ToggleCentroidMi(enabled).dispathToViewModel(context, dialogData).apply {
                    if (this == null) return@lambda
                    onToggle()
                }
            }, modifier = Modifier.scale(0.75f)
        )
    }
}

// Draws every point as a dot and joins consecutive points with round-capped lines.
private fun drawConnectingLines(
    scope: DrawScope,
    width: MutableIntState,
    color: MutableState<Color>,
    list: List<TouchPoint>
) {
    // An empty list draws nothing; a single point, such as a tap, draws one dot.
    if (list.isNotEmpty()) {
        var last = list.first()
        val currentWidth = width.intValue.toFloat()
        // Half the width as radius makes dots match line thickness, e.g. width 8 gives radius 4
        // and stroke 8, filling the joints between segments.
        val radius = currentWidth / 2
        scope.drawCircle(color = color.value, radius = radius, center = last.toOffset())
        if (list.size > 1) {
            // Each step draws the new point's dot and the segment from the previous point, so fast
            // moves with far-apart points still form a continuous line.
            for (i in 1 until list.size) {
                val point = list[i]
                scope.drawCircle(color = color.value, radius = radius, center = point.toOffset())
                scope.drawLine(color = color.value, start = last.toOffset(), end = point.toOffset(), strokeWidth = currentWidth, cap = StrokeCap.Round)
                last = point
            }
        }
    }
}

/**
 * invokeOnCompletion runs whenever the hide coroutine ends, including by cancellation; the
 * isVisible check leaves the view model's dialog state unchanged if the sheet did not actually
 * close.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun dismissSheet(sheetState: SheetState, viewModel: BaseViewModel, scope: CoroutineScope) {
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        if (!sheetState.isVisible) {
            viewModel.hideKanwuDialog()
        }
    }
}

fun TouchPoint.toOffset() = Offset(x, y)

/**
 * Remembered without keys, so later changes to either color, such as after a theme switch, do not
 * reach an already created ClickableColor.
 */
@Composable
fun rememberClickableColorState(initialColor: Color, activeColor: Color): ClickableColor {
    return remember { ClickableColor(initialColor, activeColor) }
}
