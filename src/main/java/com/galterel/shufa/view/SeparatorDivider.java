/*
 * RecyclerView decoration that reserves one pixel below each item and draws a themed separator
 * line in that space. The constructor fixes a 15dp start inset and the paint. onDraw walks the
 * attached children, reads each child's decorated bounds and fills the bottom dividerHeight pixels
 * from the inset to the right edge.
 */
package com.galterel.shufa.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;

import app.calligraphy.UiHelper;
import app.theme.ThemeColors;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class SeparatorDivider extends RecyclerView.ItemDecoration {
    public final int startMargin;
    public final float dividerHeight = 1.0f;
    public final Paint lastItemPaint = null;
    public final Rect bounds = new Rect();
    public final Paint dividerPaint;

    public SeparatorDivider() {
        int dpToPxInt = UiHelper.dpToPxInt(15);
        int argb_8_81llA = ThemeColors.argbOf((Color) ThemeColors.colorToken28.getValue());
        this.startMargin = dpToPxInt;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setColor(argb_8_81llA);
        paint.setStrokeWidth(1.0f);
        this.dividerPaint = paint;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Gives a bottom offset of (int) 1.0f = 1 px and nothing on the other sides, which is the
        // space onDraw paints into.
        rect.set(0, 0, 0, (int) this.dividerHeight);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        canvas.save();
        int width = recyclerView.getWidth();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Without an adapter, the child count stands in for the item count.
        int itemCount = adapter != null ? adapter.getItemCount() : recyclerView.getChildCount();
        // Example: 20 items with 8 attached children gives min 8, so with lastItemPaint null the
        // loop draws for children 0 to 6.
        int min = Math.min(recyclerView.getChildCount(), itemCount);
        // Without a paint for the last item, its divider is skipped
        int i = this.lastItemPaint == null ? min - 1 : min;
        for (int i2 = 0; i2 < i; i2++) {
            View childAt = recyclerView.getChildAt(i2);
            // Draws only for children whose adapter position is at most the last item index.
            if (recyclerView.getChildAdapterPosition(childAt) <= itemCount - 1) {
                Rect rect = this.bounds;
                recyclerView.getDecoratedBoundsWithMargins(childAt, rect);
                float f = rect.bottom;
                // The rectangle covers the last dividerHeight pixels inside the decorated bounds,
                // the space getItemOffsets reserved; for example, bottom 300 gives a band from 299
                // to 300.
                float f2 = f - this.dividerHeight;
                // Index min - 1 would draw edge to edge with lastItemPaint, and the loop bound
                // reaches it only when lastItemPaint is set.
                float f3 = i2 == min - 1 ? 0.0f : this.startMargin;
                float f4 = width;
                Paint paint = i2 == min - 1 ? this.lastItemPaint : this.dividerPaint;
                Intrinsics.checkNotNull(paint);
                canvas.drawRect(f3, f2, f4, f, paint);
            }
        }
        canvas.restore();
    }
}
