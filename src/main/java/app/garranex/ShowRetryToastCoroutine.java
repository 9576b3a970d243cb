/*
 * Coroutine body that shows a centered toast, using the captured Context, with the text
 * UiHelper.toLocalVariant returns for the key error_retry. invoke builds a new instance through
 * create and runs invokeSuspend with Unit at once. The scope is only cast.
 */
package app.garranex;

import android.content.Context;

import app.calligraphy.UiHelper;

public final class ShowRetryToastCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Captured at creation and handed on to each instance that create makes.
     */
    public final Context $context;

    public ShowRetryToastCoroutine(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ShowRetryToastCoroutine(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowRetryToastCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any toast is shown.
        kotlin.ResultKt.throwOnFailure(obj);
        Context context = this.$context;
        // The lookup runs on every execution, so the text is whatever toLocalVariant returns at
        // that moment.
        String localVariant = UiHelper.toLocalVariant("error_retry");
        UiHelper.showToastCenter(context, 1, localVariant);
        return kotlin.Unit.INSTANCE;
    }
}
