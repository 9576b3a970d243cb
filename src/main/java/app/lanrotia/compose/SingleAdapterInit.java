/*
 * Attaches a new SingleActivityAdapter to the activity's view pager, then jumps to the page index
 * held in the view model's position state without animation. The order matters: setting the
 * current item before an adapter exists, or while it has no items, has no effect on a ViewPager2.
 * The body touches views, so it must be launched on the main thread.
 */
package app.lanrotia.compose;

import kotlin.ResultKt;
import com.galterel.shufa.ui.lanrotia.SingleActivity;
import com.galterel.shufa.ui.lanrotia.SingleActivityAdapter;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * 单字适配器初始化
 */
public final class SingleAdapterInit extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleActivity activity;

    public SingleAdapterInit(SingleActivity singleActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = singleActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SingleAdapterInit(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SingleAdapterInit task = (SingleAdapterInit) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List singles = SingleActivity.singles;
        SingleActivity singleActivity = this.activity;
        // Creates a new adapter on each run, replacing any adapter and its bound pages from an
        // earlier run.
        singleActivity.getBinding().viewPager.setAdapter(new SingleActivityAdapter(singleActivity));
        // Passing false jumps straight to the page; ViewPager2 clamps an index outside the
        // adapter's range to the nearest valid page.
        singleActivity.getBinding().viewPager.setCurrentItem(singleActivity.getViewModel().position.getIntValue(), false);
        return Unit.INSTANCE;
    }
}
