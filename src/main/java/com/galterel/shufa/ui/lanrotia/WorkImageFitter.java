/*
 * Coroutine body that sets a bitmap in one pager page and, when the shared image-scale flag is on,
 * zooms the image to fit. The usable area is the pager's width and height, each reduced by 20 dp.
 * The longer side decides which bitmap side is fitted, and the scale is capped at the view's
 * maximum. When the flag is off, the image keeps the view's default scale and center.
 */
package com.galterel.shufa.ui.lanrotia;

import kotlin.ResultKt;
import android.graphics.Bitmap;
import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.ImageSource;

import app.calligraphy.UiHelper;

import app.vision.AnalyzeState;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;


public final class WorkImageFitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkActivity activity;
    public final Bitmap bitmap;
    public final WorkActivity.ImageViewHolder holder;

    public WorkImageFitter(WorkActivity workActivity, WorkActivity.ImageViewHolder imageViewHolder, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.activity = workActivity;
        this.holder = imageViewHolder;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new WorkImageFitter(activity, holder, bitmap, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WorkImageFitter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int width = this.activity.getBinding().imagesViewPager.getWidth() - UiHelper.dpToPxInt(20);
        int height = this.activity.getBinding().imagesViewPager.getHeight() - UiHelper.dpToPxInt(20);
        this.holder.binding.imageView.setImage(ImageSource.bitmap(this.bitmap));
        // The flag is read once, each time this body runs; turning it on later does not refit a
        // page that is already shown.
        if (((Boolean) AnalyzeState.INSTANCE.getImageScaleState().getValue()).booleanValue()) {
            // Fit the view's longer side, capped at the view's maximum scale
            float fit = (width > height ? (float) width : (float) height) / ((float) (width > height ? this.bitmap.getWidth() : this.bitmap.getHeight()));
            // Example: a portrait area of 1060x1800 with a bitmap 2000 px tall gives a fit of 1800
            // / 2000 = 0.9; with a maximum scale of 0.5, the scale becomes 0.5.
            float scale = Math.min(fit, this.holder.binding.imageView.getMaxScale());
            // The center is in source coordinates: in landscape half the view (unscaled) from the
            // bitmap's top, in portrait half the view from its right edge.
            PointF pointF = width > height ? new PointF(((float) this.bitmap.getWidth()) / 2.0f, (((float) height) / 2.0f) / scale) : new PointF(((float) this.bitmap.getWidth()) - (((float) width) / 2.0f) / scale, ((float) this.bitmap.getHeight()) / 2.0f);
            // Landscape example: height 1000 and scale 2 put the center y at 250, so the bitmap's
            // top 500 source px fill the view. Portrait example: width 1000, scale 2 and bitmap
            // width 3000 put the center x at 2750, which shows the right edge.
            this.holder.binding.imageView.setScaleAndCenter(scale, pointF);
        }
        return Unit.INSTANCE;
    }
}
