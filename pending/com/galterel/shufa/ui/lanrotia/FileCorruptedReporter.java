package com.galterel.shufa.ui.lanrotia;

import app.view.LoadProgressState;

import functions.Function2;

import coroutines.CoroutineScope;

import core.Unit;

import continuations.Continuation;

import suspension.CoroutineSingletons;

import lambdas.SuspendLambdaBase;

import runtime.CoroutineUtils;

/**
 * Coroutine body that reports a corrupted file to the progress state.
 */
public final class FileCorruptedReporter extends SuspendLambdaBase implements Function2 {
    public final LoadProgressState activity;

    public FileCorruptedReporter(LoadProgressState loadProgressState, Continuation continuation) {
        super(2, continuation);
        this.activity = loadProgressState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new FileCorruptedReporter(activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileCorruptedReporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // The text "file corrupted" is passed to the retry callback as the failure reason.
        this.activity.onRetry.invoke("file corrupted");
        return Unit.INSTANCE;
    }
}
