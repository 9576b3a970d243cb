/*
 * Coroutine body that reports an error by passing a fixed reason to the onError callback of the
 * load-progress state it was built with. create copies that state into a new instance bound to the
 * given continuation, and invoke builds that instance and runs it at once.
 */
package com.galterel.shufa.ui.article;

import kotlin.ResultKt;
import app.view.LoadProgressState;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;


public final class ArticleErrorReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadProgressState state;

    public ArticleErrorReporter(LoadProgressState loadProgressState, Continuation continuation) {
        super(2, continuation);
        this.state = loadProgressState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ArticleErrorReporter(state, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ArticleErrorReporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure, so the callback is not called in that
        // case.
        ResultKt.throwOnFailure(obj);
        // The text "error" is passed to the error callback as the failure reason.
        this.state.onError.invoke("error");
        return Unit.INSTANCE;
    }
}
