package app.garranex;

import android.content.Context;

import app.calligraphy.UiHelper;

/**
 * Two-argument coroutine body that shows a centered retry toast for the stored context. It has no
 * suspension point, so it finishes on first resume.
 */
public final class ShowRetryToastCoroutine extends w3.h_2 implements d4.e_2 {
    public final Context $context;

    public ShowRetryToastCoroutine(Context context, u3.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final u3.d_2 create(Object obj, u3.d_2 continuation) {
        // Each start gets a fresh instance with the same context, and the first argument is
        // dropped.
        return new ShowRetryToastCoroutine(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowRetryToastCoroutine) create((n4.b0_2) obj, (u3.d_2) obj2)).invokeSuspend(p3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v3.a coroutineSingletons = v3.a.COROUTINE_SUSPENDED;
        x0.a.I(obj);
        Context context = this.$context;
        String localVariant = UiHelper.toLocalVariant("error_retry");
        UiHelper.showToastCenter(context, 1, localVariant);
        return p3.p_2.a;
    }
}
