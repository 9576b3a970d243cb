/*
 * Coroutine body of arity 1 that takes only a continuation. invoke makes a fresh instance through
 * create and runs invokeSuspend with Unit straight away.
 */
package app.garranex;

/**
 * One-argument coroutine body that does no work. It only checks the incoming result and returns
 * Unit.
 */
public final class NoopCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public NoopCoroutine(kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new NoopCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((NoopCoroutine) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resume value is still rethrown here. Otherwise Unit comes back
        // without any suspension.
        kotlin.ResultKt.throwOnFailure(obj);
        return kotlin.Unit.INSTANCE;
    }
}
