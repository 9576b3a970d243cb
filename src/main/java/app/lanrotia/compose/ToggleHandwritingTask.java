/*
 * Coroutine body that switches a work activity between viewing and handwriting according to the
 * view model's isEditing state. Entering edit mode snapshots the image pager into a bitmap and
 * sets it as the background of the drawing container, so handwriting appears over a still copy of
 * the current page. Leaving edit mode clears the drawing view's background. In both directions,
 * earlier strokes are cleared first, and the drawing container and the pager are then shown or
 * hidden opposite to each other.
 */
package app.lanrotia.compose;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.galterel.shufa.ui.lanrotia.WorkActivity;

import app.calligraphy.UiHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleHandwritingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkActivity activity;

    public ToggleHandwritingTask(WorkActivity workActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = workActivity;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleHandwritingTask(this.activity, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleHandwritingTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        int zeroIndex = WorkActivity.ZERO_INDEX;
        WorkActivity workActivity = this.activity;
        // Strokes are cleared on every toggle, so switching in either direction discards the
        // current strokes.
        workActivity.getViewModel().clearStrokes();

        // Unboxing the state value throws a NullPointerException if the state holds null.
        boolean editing = (Boolean) workActivity.getViewModel().isEditing().getValue();

        if (editing) {
            UiHelper.showToastCenter(workActivity, 1, UiHelper.toLocalVariant("handwriting_on"));
            ViewPager2 pager = workActivity.getBinding().imagesViewPager;
            Intrinsics.checkNotNullExpressionValue(pager, "imagesViewPager");
            // createBitmap throws IllegalArgumentException if the pager's width or height is 0,
            // for example before its first layout.
            Bitmap bitmap = Bitmap.createBitmap(pager.getWidth(), pager.getHeight(), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");

            Canvas canvas = new Canvas(bitmap);
            // The snapshot is drawn here, before the visibility swap below hides the pager.
            pager.draw(canvas);
            canvas.save();
            View drawParent = workActivity.getBinding().drawParent;
            Resources resources = workActivity.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
            drawParent.setBackground(drawable);
        }
        else {
            View drawParent = workActivity.getBinding().drawParent;
            Intrinsics.checkNotNullExpressionValue(drawParent, "drawParent");
            // 0 is View.VISIBLE, so the off toast appears only when the drawing container was
            // actually on screen, and applying the off state again stays silent.
            if (drawParent.getVisibility() == 0) {
                UiHelper.showToastCenter(workActivity, 1, UiHelper.toLocalVariant("handwriting_off"));
            }
            workActivity.getBinding().drawView.setBackground(null);
        }

        LinearLayout layout = workActivity.getBinding().drawParent;
        Intrinsics.checkNotNullExpressionValue(layout, "drawParent");
        UiHelper.setVisible(layout, editing);

        ViewPager2 pager = workActivity.getBinding().imagesViewPager;
        Intrinsics.checkNotNullExpressionValue(pager, "imagesViewPager");
        UiHelper.setVisible(pager, !editing);
        return Unit.INSTANCE;
    }
}
