package app.garranex;

import com.galterel.shufa.ui.tool.JiziViewModel;

import java.util.List;

/**
 * Two-argument coroutine body that puts the captured list into the view model's items with a
 * single setValue call.
 */
public final class SetListCoroutine extends w3.h_2 implements d4.e_2 {
    public final List $list;
    public final JiziViewModel this$0;

    public SetListCoroutine(JiziViewModel jiziViewModel, List list, u3.d_2 continuation) {
        super(2, continuation);
        this.this$0 = jiziViewModel;
        this.$list = list;
    }

    @Override
    public final u3.d_2 create(Object obj, u3.d_2 continuation) {
        // A new instance is made per start, sharing the same view model and list references.
        return new SetListCoroutine(this.this$0, this.$list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetListCoroutine) create((n4.b0_2) obj, (u3.d_2) obj2)).invokeSuspend(p3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v3.a coroutineSingletons = v3.a.COROUTINE_SUSPENDED;
        x0.a.I(obj);
        this.this$0.items.setValue(this.$list);
        return p3.p_2.a;
    }
}
