/*
 * At construction, renders a filled bitmap once with the text VIP centred in it, and works out the
 * pivot point around which VipBadgeLayout rotates it. The badge size is 80 by 18 dp converted to
 * pixels, and the bitmap is widened by a 5 dp text padding.
 */
package app.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;
import app.calligraphy.UiHelper;

public final class VipBadge {
    public static final float badgeHeight = UiHelper.dpToPx(18);
    public static final float badgeWidth = UiHelper.dpToPx(80);
    public final Bitmap bitmap;
    public final PointF offset;
    public final Paint paint;
    public final int textPadding;
    public final boolean visible = true;

    public VipBadge() {
        PointF pointF = new PointF();
        this.offset = pointF;
        this.textPadding = UiHelper.dpToPxInt(5);
        int color = Color.parseColor("#FFFFA500");
        // Flag 1 turns on anti-aliasing; this white paint is also reused later when the bitmap is
        // drawn.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(UiHelper.dpToPx(12));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(-1);
        this.paint = paint;
        float widthPx = badgeWidth;
        // The width is truncated to whole pixels before the padding is added.
        int bitmapWidth = ((int) widthPx) + this.textPadding;
        float heightPx = badgeHeight;
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmapWidth, (int) heightPx, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        canvas.drawColor(color);
        Rect rect = new Rect();
        paint.getTextBounds("VIP", 0, 3, rect);
        // Text bounds are measured from the baseline, so subtracting their vertical centre from
        // half the height centres the glyphs vertically.
        canvas.drawText("VIP", bitmapWidth / 2.0f, (heightPx / 2.0f) - rect.exactCenterY(), paint);
        this.bitmap = bitmapCreateBitmap;
        // Pivot on the diagonal around which the badge is rotated.
        float quarter = (widthPx - heightPx) / 4.0f;
        // x and y are equal: a quarter of width minus height, times √2; e.g. 160 by 36 px gives 31
        // × 1.414 ≈ 43.8.
        pointF.x = ((float) Math.sqrt(2.0f)) * quarter;
        pointF.y = quarter * ((float) Math.sqrt(2.0f));
    }
}
