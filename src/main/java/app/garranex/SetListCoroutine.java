/*
 * Coroutine body that stores a captured list as the new value of a JiziViewModel's items. invoke
 * creates a fresh instance bound to the same view model and list through create, then runs
 * invokeSuspend with Unit. The scope argument goes only through a cast.
 */
package app.garranex;

import com.galterel.shufa.ui.tool.JiziViewModel;

import java.util.List;

public final class SetListCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List $list;
    public final JiziViewModel this$0;

    public SetListCoroutine(JiziViewModel jiziViewModel, List list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = jiziViewModel;
        this.$list = list;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SetListCoroutine(this.this$0, this.$list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetListCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried by obj is thrown before items is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // The value is replaced in a single setValue call, with no suspension before or after it.
        this.this$0.items.setValue(this.$list);
        return kotlin.Unit.INSTANCE;
    }
}
