/*
 * Coroutine body that reports a failure by passing a fixed reason to the onError callback of the
 * load-progress state captured at construction. create copies that state into a new instance for
 * each continuation, and invoke builds one and runs its body at once.
 */
package com.galterel.shufa.ui.lanrotia;

import kotlin.ResultKt;
import app.view.LoadProgressState;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;


public final class FileCorruptedReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadProgressState state;

    public FileCorruptedReporter(LoadProgressState loadProgressState, Continuation continuation) {
        super(2, continuation);
        this.state = loadProgressState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new FileCorruptedReporter(state, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileCorruptedReporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before the callback runs.
        ResultKt.throwOnFailure(obj);
        // The text "file corrupted" is passed to the error callback as the failure reason.
        this.state.onError.invoke("file corrupted");
        return Unit.INSTANCE;
    }
}
