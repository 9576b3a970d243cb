/*
 * Coroutine body that points one page holder's image view at an image file by its absolute path.
 * Tiling is disabled, so the view shows the whole image. The holder and the file are captured at
 * construction. create copies both into a new instance for each continuation, and invoke builds
 * that instance and runs it straight away.
 */
package com.galterel.shufa.ui.lanrotia;

import kotlin.ResultKt;
import com.davemorrissey.labs.subscaleview.ImageSource;

import kotlin.jvm.functions.Function2;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;


public final class SingleImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // Rethrows a failed resume result before the view is touched.
        ResultKt.throwOnFailure(obj);
        this.holder.binding.singleImage.setImage(ImageSource.uri(this.file.getAbsolutePath()).tilingDisabled());
        return Unit.INSTANCE;
    }
}
