package com.galterel.shufa.ui.article;

import kotlin.ResultKt;
import android.graphics.Bitmap;
import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.ImageSource;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;


/**
 * Coroutine body that fits a rendered page bitmap into the container once its size is known.
 */
public final class PdfImageFitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PdfActivity activity;
    public final PdfActivity.ImageViewHolder holder;
    public final Bitmap bitmap;
    public final ImageSource source;

    public PdfImageFitter(PdfActivity pdfActivity, PdfActivity.ImageViewHolder imageViewHolder, Bitmap bitmap, ImageSource imageSource, Continuation continuation) {
        super(2, continuation);
        this.activity = pdfActivity;
        this.holder = imageViewHolder;
        this.bitmap = bitmap;
        this.source = imageSource;
    }

    /**
     * For the Kotlin caller (LoadImageCoroutine): the holder comes as Object, as Kotlin's reading of
     * this Java file can't resolve the nested type PdfActivity.ImageViewHolder.
     */
    public static PdfImageFitter create(PdfActivity pdfActivity, Object imageViewHolder, Bitmap bitmap, ImageSource imageSource) {
        return new PdfImageFitter(pdfActivity, (PdfActivity.ImageViewHolder) imageViewHolder, bitmap, imageSource, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new PdfImageFitter(activity, holder, bitmap, source, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PdfImageFitter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int width = this.activity.getBinding().container.getWidth();
        int height = this.activity.getBinding().container.getHeight();
        // Allows zooming up to four times the fitted scale.
        this.holder.binding.image.setMaxScale(4.0f);
        // Scale so that the view's longer side matches the bitmap's matching side
        float scale = (width > height ? (float) width : (float) height) / ((float) (width > height ? this.bitmap.getWidth() : this.bitmap.getHeight()));
        // The center, in source coordinates, is the bitmap's middle; in landscape its y is half the
        // view (unscaled), so the page opens at its top.
        PointF pointF = width > height ? new PointF(((float) this.bitmap.getWidth()) / 2.0f, (((float) height) / 2.0f) / scale) : new PointF(((float) this.bitmap.getWidth()) / 2.0f, ((float) this.bitmap.getHeight()) / 2.0f);
        // The image is set before the scale, since scale and center apply to the loaded source.
        this.holder.binding.image.setImage(this.source);
        this.holder.binding.image.setScaleAndCenter(scale, pointF);
        return Unit.INSTANCE;
    }
}
