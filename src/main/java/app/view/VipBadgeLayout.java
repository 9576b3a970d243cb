/*
 * A LinearLayout that, after its own drawing, paints the VipBadge bitmap rotated 45 degrees
 * counter-clockwise around the badge's offset point, but only when a badge is set and visible.
 */
package app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class VipBadgeLayout extends LinearLayout {
    public VipBadge badge;

    public VipBadgeLayout(Context context) {
        super(context);
        this.badge = null;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        VipBadge vipBadge = this.badge;
        if (vipBadge != null && vipBadge.visible) {
            vipBadge.getClass();
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            // save and restore bracket the rotation so the canvas is unrotated again for any
            // drawing that follows.
            canvas.save();
            PointF pointF = vipBadge.offset;
            canvas.rotate(-45.0f, pointF.x, pointF.y);
            // The bitmap is centred horizontally on the pivot, shifted left by half the badge
            // width and half the padding.
            float left = (pointF.x - (VipBadge.badgeWidth / 2.0f)) - (vipBadge.textPadding / 2);
            float halfHeight = VipBadge.badgeHeight / 2.0f;
            // The top offset is (√2 − 1.1) times half the badge height; a 36 px badge gives about
            // 0.314 × 18 ≈ 5.7 px.
            float top = (((float) Math.sqrt(2.0f)) - 1.1f) * halfHeight;
            canvas.drawBitmap(vipBadge.bitmap, left, top, vipBadge.paint);
            canvas.restore();
        }
    }
}
