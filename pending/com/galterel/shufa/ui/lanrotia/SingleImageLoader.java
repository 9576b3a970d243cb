package com.galterel.shufa.ui.lanrotia;

import com.davemorrissey.labs.subscaleview.ImageSource;

import functions.Function2;

import java.io.File;

import coroutines.CoroutineScope;

import core.Unit;

import continuations.Continuation;

import suspension.CoroutineSingletons;

import lambdas.SuspendLambdaBase;

import runtime.CoroutineUtils;

/**
 * Coroutine body that shows an image file by its absolute path.
 */
public final class SingleImageLoader extends SuspendLambdaBase implements Function2 {
    public final File file;
    public final SingleActivity.SingleViewHolder holder;

    public SingleImageLoader(SingleActivity.SingleViewHolder singleViewHolder, File file2, Continuation continuation) {
        super(2, continuation);
        this.holder = singleViewHolder;
        this.file = file2;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SingleImageLoader(holder, file, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SingleImageLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // Tiling is disabled, so the file is decoded as one image rather than in tiles.
        this.holder.binding.singleImage.setImage(ImageSource.uri(this.file.getAbsolutePath()).tilingDisabled());
        return Unit.INSTANCE;
    }
}
