/*
 * Adds a grid of items to a LazyListScope, arranging them in rows of equal-width columns whose
 * count comes from the available width. Each bit set in defaultMask replaces the matching argument
 * with a default before anything else runs. The width left after horizontal padding sets the
 * column count, item width and side spacing, which go with the list and item lambda to the row or
 * whole-grid content objects. onItemCount is told how many lazy items are added: one in single
 * mode, otherwise the row count plus two padding items.
 */
package app.view;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import app.ui.carousel.ActionLambda;
import app.ui.home.FilterViews;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.NavActions;

import java.util.List;

public abstract class AutoColumnGridKt {
    public static void autoColumnGrid(LazyListScope lazyListScope, List list, float horizontalSpacing, float maxWidth, float minItemWidth, float verticalSpacing, int minColumns, boolean singleItem, boolean fillLastRow, PaddingValues paddingValues, ActionLambda onItemCount, ComposableLambda composableLambda, int defaultMask) {
        // Bits 16 to 512 of defaultMask select defaults: 5 dp vertical spacing, 3 minimum columns,
        // single mode on, last-row filling off, 0 dp horizontal and 5 dp vertical padding, and a
        // no-op count callback.
        if ((defaultMask & 16) != 0) {
            verticalSpacing = Dp.constructor_impl(5);
        }
        int minCols = (defaultMask & 32) != 0 ? 3 : minColumns;
        boolean single = (defaultMask & 64) != 0 ? true : singleItem;
        boolean fillRow = (defaultMask & 128) != 0 ? false : fillLastRow;
        PaddingValues padding;
        if ((defaultMask & 256) != 0) {
            float vertical = Dp.constructor_impl(5);
            padding = PaddingKt.PaddingValues_YgX7TsA(Dp.constructor_impl(0), vertical);
        } else {
            padding = paddingValues;
        }
        Function1 itemCountCallback;
        if ((defaultMask & 512) != 0) {
            itemCountCallback = NavActions.INT_NOOP;
        } else {
            itemCountCallback = onItemCount;
        }
        Modifier.Companion modifier;
        if ((defaultMask & 1024) != 0) {
            modifier = Modifier.Companion;
        } else {
            modifier = Modifier.Companion;
        }
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$autoColumnGrid");
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(padding, "paddingValues");
        Intrinsics.checkNotNullParameter(itemCountCallback, "onItemCount");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(composableLambda, "itemContent");
        // Padding is resolved left to right, and start plus end padding are subtracted from
        // maxWidth; e.g. 392 dp with 16 dp on each side leaves 360 dp.
        float contentWidth = Dp.constructor_impl(maxWidth - Dp.constructor_impl(PaddingKt.calculateStartPadding(padding, LayoutDirection.Ltr) + PaddingKt.calculateEndPadding(padding, LayoutDirection.Ltr)));
        float tileSize = FilterViews.radicalTileSize;
        // As many columns as fit into the width, but never fewer than minCols.
        int columns = Math.max((int) ((contentWidth - horizontalSpacing) / (horizontalSpacing + minItemWidth)), minCols);
        // Trace: 360 dp content, 8 dp spacing and 100 dp minimum width give (360 - 8) / 108 =
        // 3.26, truncated to 3, and minCols 3 keeps it at 3.
        float columnCount = columns;
        // Spacing sits before, between and after the columns, so there are columns + 1 gaps: (360
        // - 4 × 8) / 3 ≈ 109.3 dp per item.
        float itemWidth = Dp.constructor_impl((contentWidth - ((1.0f + columnCount) * horizontalSpacing)) / columnCount);
        // The width the items leave over is spread across columns + 2 gaps: (360 - 3 × 109.3) / 5
        // = 6.4 dp in the trace above.
        float sideSpacing = Dp.constructor_impl((contentWidth - (columnCount * itemWidth)) / (columns + 2));
        // Ceiling division: 7 items in 3 columns give 2 full rows plus 1 partial row, so 3 rows;
        // an empty list gives 0.
        int rows = (list.size() / columns) + (list.size() % columns > 0 ? 1 : 0);
        ComposableLambda lastItem;
        // Single mode puts the whole grid, all rows included, into one lazy item built from
        // AutoColumnGridContent, which alone also receives fillRow and sideSpacing.
        if (single) {
            itemCountCallback.invoke(1);
            lastItem = ComposableLambdaKt.composableLambdaInstance(-451858068, true, new AutoColumnGridContent(modifier, padding, rows, list, columns, fillRow, verticalSpacing, sideSpacing, itemWidth, composableLambda));
        } else {
            // Rows plus a leading and a trailing padding item.
            itemCountCallback.invoke(rows + 2);
            // Leading padding item; it differs from the trailing one only by its second argument,
            // 0 versus 1.
            LazyListScope.item$default(lazyListScope, null, null, ComposableLambdaKt.composableLambdaInstance(-860675083, true, new AutoColumnGridPaddingItem(padding, 0)), 3, null);
            // One lazy item per row, each given the row count, column count, item width and the
            // whole list.
            LazyListScope.items$default(lazyListScope, rows, null, null, ComposableLambdaKt.composableLambdaInstance(-1239990146, true, new AutoColumnGridRowContent(modifier, padding, rows, verticalSpacing, columns, itemWidth, list, composableLambda)), 6, null);
            lastItem = ComposableLambdaKt.composableLambdaInstance(1439975148, true, new AutoColumnGridPaddingItem(padding, 1));
        }
        // Appended in both modes: either the trailing padding item or the single whole-grid item.
        LazyListScope.item$default(lazyListScope, null, null, lastItem, 3, null);
    }
}
