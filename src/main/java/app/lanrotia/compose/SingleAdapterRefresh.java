/*
 * Asks the view pager's current adapter to rebind all of its items, so the pages reflect changed
 * data. If no adapter has been attached yet, the task does nothing. Because notifyDataSetChanged
 * gives no detail about what changed, every visible page is rebound. The call mutates views, so it
 * must be launched on the main thread.
 */
package app.lanrotia.compose;

import kotlin.ResultKt;
import androidx.recyclerview.widget.RecyclerView;

import com.galterel.shufa.ui.lanrotia.SingleActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * 单字适配器刷新
 */
public final class SingleAdapterRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleActivity activity;

    public SingleAdapterRefresh(SingleActivity singleActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = singleActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SingleAdapterRefresh(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SingleAdapterRefresh task = (SingleAdapterRefresh) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List singles = SingleActivity.singles;
        SingleActivity singleActivity = this.activity;
        RecyclerView.Adapter adapter = singleActivity.getBinding().viewPager.getAdapter();
        // A null adapter means the pager is not yet initialized; skipping avoids a null
        // dereference, and the refresh is simply lost.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
