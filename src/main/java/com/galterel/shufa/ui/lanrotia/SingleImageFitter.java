/*
 * Coroutine body that shows a bitmap in one page holder and then schedules a fit. It reads the
 * current size of the activity's image view and applies the view model's orientation. It then sets
 * the bitmap with tiling off and pads the page view by 30 dp on one axis. From this it works out
 * what fraction of the given view width or height differs from the current view. That fraction,
 * together with the current width and height, goes to a ScaleFitRunnable posted to the page view,
 * so the fit runs later on the UI thread.
 */
package com.galterel.shufa.ui.lanrotia;

import kotlin.ResultKt;
import android.graphics.Bitmap;
import android.view.View;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.galterel.shufa.databinding.SingleItemBinding;

import fitting.ScaleFitRunnable;

import app.calligraphy.UiHelper;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

public final class SingleImageFitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleActivity activity;
    public final Bitmap bitmap;
    public final SingleActivity.SingleViewHolder holder;
    /**
     * This is compared with the current view's width/height ratio to choose which axis gets
     * padded.
     */
    public final float ratio;
    /**
     * Together with viewWidth, this is the size the overflow is measured against; only the one on
     * the chosen axis is used.
     */
    public final int viewHeight;
    public final int viewWidth;

    public SingleImageFitter(SingleActivity singleActivity, SingleActivity.SingleViewHolder singleViewHolder, Bitmap bitmap, float f, int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.activity = singleActivity;
        this.holder = singleViewHolder;
        this.bitmap = bitmap;
        this.ratio = f;
        this.viewWidth = i;
        this.viewHeight = i2;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SingleImageFitter(activity, holder, bitmap, ratio, viewWidth, viewHeight, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SingleImageFitter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List imageList = SingleActivity.singles;
        int width2 = this.activity.getBinding().image.getWidth();
        int height = this.activity.getBinding().image.getHeight();
        this.holder.binding.singleImage.setOrientation(this.activity.getViewModel().getOrientation());
        SingleItemBinding binding = this.holder.binding;
        // Tiling is off, so the view shows the bitmap whole instead of in tiles.
        binding.singleImage.setImage(ImageSource.bitmap(this.bitmap).tilingDisabled());
        int size;
        int diff;
        // Pad the side that the image fills and measure the overflow along it
        if (this.ratio > (((float) width2) * 1.0f) / ((float) height)) {
            View view = binding.singleImage;
            Intrinsics.checkNotNullExpressionValue(view, "singleImage");
            int dpToPxInt = UiHelper.dpToPxInt(30);
            view.setPadding(dpToPxInt, 0, dpToPxInt, 0);
            // Example: with ratio 1.5 and a 1080x1920 view (ratio 0.5625), this branch runs, and a
            // viewWidth of 1200 gives a diff of 120.
            size = this.viewWidth;
            diff = size - width2;
        } else {
            View view2 = binding.singleImage;
            Intrinsics.checkNotNullExpressionValue(view2, "singleImage");
            int dpToPxInt2 = UiHelper.dpToPxInt(30);
            view2.setPadding(0, dpToPxInt2, 0, dpToPxInt2);
            size = this.viewHeight;
            diff = size - height;
        }
        // Continuing the example, 120 / 1200 = 0.1. abs makes a given size smaller than the view
        // also yield a positive fraction. A size of 0 gives Infinity or NaN rather than an
        // exception, because the division is in float.
        float abs = ((float) Math.abs(diff)) / ((float) size);
        // The boolean returned by post, not Unit, becomes the coroutine's result.
        return binding.singleImage.post(new ScaleFitRunnable(this.holder, abs, width2, height));
    }
}
