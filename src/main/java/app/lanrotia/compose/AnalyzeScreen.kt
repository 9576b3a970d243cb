/*
 * Builds the analysis screen from three composables that share state held by an AnalyzeViewModel:
 * a top navigation bar, a zoomable photo area that takes the remaining column height, and a bottom
 * bar. The bottom bar stacks three parts: a row with a progress slider and a check button, a
 * horizontally scrolling item row, and a tab row. The selected tab index drives both the tab row
 * and the item row, and changing it scrolls the item row back to its start. Item, tab and photo
 * content come from builder functions that return lambdas, which these composables invoke in
 * place.
 */
package app.lanrotia.compose

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.account.DailyLimiter
import app.account.UserSession
import app.calligraphy.drawablePainter
import app.calligraphy.tintClickable
import app.calligraphy.toLocalVariant
import app.theme.imageBorder
import app.theme.panelBackground
import app.ui.compose.ProgressChangeHandler
import app.ui.compose.ScreenEventLambda
import app.view.NavigationRow
import app.vision.ColorRange
import app.vision.ProcessorOptions
import net.engawapg.lib.zoomable.rememberZoomState
import com.galterel.shufa.ui.lanrotia.AnalyzeViewModel
import com.wangxz.shufa.R

// Bottom bar: slider row, scrollable item row and tab row
@Composable
fun AnalyzeBottomBar(viewModel: AnalyzeViewModel) {
    // Each of these remember blocks caches the view model's state object from the first
    // composition, so the bar keeps reading the same holders even if a different viewModel is
    // passed later.
    val selectedIndex = remember { viewModel.selectedIndex }
    val progress = remember { viewModel.progress }
    val currentOptions = remember { viewModel.currentOptions }
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(start = 12.dp, end = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ENABLED STATE: progress value and slider
        if (currentOptions.value.isEnabled()) {
            // When the view model has no stroke range yet, a fixed default range is used so the
            // slider still has bounds.
            val filteredStrokes = viewModel.filteredStrokes.value ?: ColorRange(0, 50, 100, 0)

            // Progress value
            Text(
                text = progress.intValue.toString(),
                color = MaterialTheme.colorScheme.imageBorder
            )

            // The slider's ends come from the range's min and max, and its step count is the span
            // between them.
            val maxValue = filteredStrokes.max
            val minValue = filteredStrokes.min
            // The slider shows the current progress as a float, and each move goes to
            // ProgressChangeHandler together with the progress and options states it may update.
            Slider(
                value = progress.intValue.toFloat(),
                onValueChange = ProgressChangeHandler(viewModel, context, progress, currentOptions),
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .weight(1f)
                    .clip(MaterialTheme.shapes.medium),
                valueRange = minValue.toFloat()..maxValue.toFloat(),
                steps = maxValue - minValue
            )
        } else {
            // DISABLED STATE: empty space
            Spacer(modifier = Modifier.weight(1f))
        }

        // The enabled and disabled colors are handed to tintClickable, which switches the tint
        // held in iconColorStateHolder; the Icon reads that holder, so tint changes recompose it.
        val iconColor = MaterialTheme.colorScheme.imageBorder
        val iconDisabledColor = MaterialTheme.colorScheme.onSurfaceVariant
        // Tint state that tintClickable updates
        val iconColorStateHolder = remember { mutableStateOf(iconColor) }

        // Check button
        Icon(
            imageVector = Icons.Rounded.Check,
            contentDescription = null,
            modifier = Modifier
                .size(35.dp)
                .padding(6.dp)
                .tintClickable(
                    iconColor,
                    iconDisabledColor,
                    iconColorStateHolder,
                    ScreenEventLambda(viewModel, context, currentOptions, 6)
                ),
            tint = iconColorStateHolder.value
        )
    }

    // Only the top end corner is square, and the other three are rounded by 3 dp; the shape is
    // passed on to every item in the row.
    val cornerRadius = 3.dp
    val buttonShape = RoundedCornerShape(
        topStart = cornerRadius,
        topEnd = 0.dp,
        bottomStart = cornerRadius,
        bottomEnd = cornerRadius
    )

    // The scroll state is remembered here so that the LaunchedEffect below and the LazyRow share
    // one instance.
    val listState = rememberLazyListState()

    // Back to the start of the row whenever the selected tab changes
    LaunchedEffect(selectedIndex.intValue) {
        // The effect is keyed on the tab index, so it restarts on each tab change and also runs
        // once on first composition.
        listState.scrollToItem(0)
    }

    // The row has a fixed height of 114 dp, and its items come from AnalyzeRowItems, which picks
    // them by the selected tab.
    LazyRow(
        modifier = Modifier
            .height(114.dp)
            .background(panelBackground)
            .fillMaxWidth(),
        state = listState,
        verticalAlignment = Alignment.CenterVertically,
        content = AnalyzeRowItems(selectedIndex, viewModel, currentOptions, context, progress, buttonShape)
    )

    // Setting up a tab layout
    val tabThemeColors = MaterialTheme.colorScheme
    val indicatorColor = tabThemeColors.primary
    val unselectedContentColor = tabThemeColors.onSurfaceVariant
    // The same selectedIndex state selects the tab, feeds the item row and keys the scroll reset,
    // so one change updates all three.
    TabRow(
        selectedTabIndex = selectedIndex.intValue,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        containerColor = MaterialTheme.colorScheme.background,
        tabs = { AnalyzeTabRowContent(selectedIndex, indicatorColor, unselectedContentColor) }
    )
}

// Main photo analysis view
@Composable
fun ColumnScope.AnalyzePhoto(viewModel: AnalyzeViewModel) {
    // Declared on ColumnScope so weight(1f) can make the photo area take all the column height
    // left over by its siblings.
    val showTransparentHighlight = remember { viewModel.showTransparentHighlight }
    // The highlight scale starts at 1 and the container size at zero until the content measures
    // itself.
    val transparentHighlightScale = remember { mutableFloatStateOf(1f) }
    val containerSize = remember { mutableStateOf(Size.Zero) }
    // The zoom state allows a maximum scale of 5.
    val zoomState = rememberZoomState(5f)

    // The background drawable is stretched to the box bounds regardless of its aspect ratio, and
    // the content lambda is built by AnalyzePhotoContent and then called with this box's scope.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .paint(
                painter = drawablePainter(R.drawable.background),
                contentScale = ContentScale.FillBounds
            ),
        contentAlignment = Alignment.Center,
        content = { AnalyzePhotoContent(zoomState, showTransparentHighlight, transparentHighlightScale, containerSize)(this) }
    )
}

// Top navigation bar
@Composable
fun NavigationBar(model: AnalyzeViewModel) {
    // This is null when no back dispatcher owner is provided, and the null is passed on to
    // ClickActionLambda as is.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    // The bottom sheet starts hidden; this flag is shared with the bar's extra actions, which may
    // open it.
    val showBottomSheet = remember { mutableStateOf(false) }
    val selectedArtifactName = remember { model.selectedArtifactName }
    val selectedArtifactColor = remember { model.selectedArtifactColor }

    NavigationRow(
        title = toLocalVariant("single_analyze"),
        navigationIcon = ClickActionLambda(backDispatcher, 2),
        elevation = 5.dp,
        additionalAction = NavigationBarActions(selectedArtifactName, model, selectedArtifactColor, showBottomSheet)
    )
}

/**
 * The getter is composable, so each vector gets a painter remembered across recompositions at the
 * call site.
 */
val ImageVector.painter: VectorPainter
    @Composable get() = rememberVectorPainter(this)

/**
 * Returns true only when the user is not VIP, the options are ready and the daily limit for this
 * key has been reached; otherwise it returns false.
 */
fun ProcessorOptions.isCentroidAnalyzeEnabled(): Boolean {
    // Because of short-circuit evaluation, isReady is never called for VIP users, and the limiter
    // is consulted only for non-VIP users whose options are ready.
    if (!UserSession.isVip() && isReady()) {
        if (DailyLimiter.isLimitReached("CentroidAnalyze")) {
            return true
        }
    }
    return false
}
