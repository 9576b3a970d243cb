package app.garranex;

/**
 * One-argument coroutine body that does no work. It only checks the incoming result and returns
 * p3.p_2.a.
 */
public final class NoopCoroutine extends w3.h_2 implements d4.c_2 {
    public NoopCoroutine(u3.d_2 continuation) {
        super(1, continuation);
    }

    @Override
    public final u3.d_2 create(u3.d_2 continuation) {
        return new NoopCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((NoopCoroutine) create((u3.d_2) obj)).invokeSuspend(p3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v3.a coroutineSingletons = v3.a.COROUTINE_SUSPENDED;
        x0.a.I(obj);
        return p3.p_2.a;
    }
}
