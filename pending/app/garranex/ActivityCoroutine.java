package app.garranex;

import com.galterel.shufa.ui.tool.JiziActivity;

/**
 * Two-argument coroutine body that tells the activity's view model repository to refresh.
 */
public final class ActivityCoroutine extends w3.h_2 implements d4.e_2 {
    public final JiziActivity this$0;

    public ActivityCoroutine(JiziActivity jiziActivity, u3.d_2 continuation) {
        super(2, continuation);
        this.this$0 = jiziActivity;
    }

    @Override
    public final u3.d_2 create(Object obj, u3.d_2 continuation) {
        return new ActivityCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityCoroutine) create((n4.b0_2) obj, (u3.d_2) obj2)).invokeSuspend(p3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v3.a coroutineSingletons = v3.a.COROUTINE_SUSPENDED;
        x0.a.I(obj);
        // The view model is fetched on every run rather than held, so each run uses whatever
        // getViewModel returns at that moment.
        this.this$0.getViewModel().repository.refresh();
        return p3.p_2.a;
    }
}
