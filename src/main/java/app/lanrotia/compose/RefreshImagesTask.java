/*
 * Coroutine body that makes the work activity's image pager rebind every page by telling its
 * adapter that the whole data set changed. It runs once per launch and never suspends.
 */
package app.lanrotia.compose;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galterel.shufa.ui.lanrotia.WorkActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshImagesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkActivity activity;

    public RefreshImagesTask(WorkActivity workActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = workActivity;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshImagesTask(this.activity, continuation);
    }

    /**
     * Builds a fresh instance for the given scope and continuation, then runs its body with Unit
     * as the initial result.
     */
    @Override 
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshImagesTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int zeroIndex = WorkActivity.ZERO_INDEX;
        ViewPager2 pager = this.activity.getBinding().imagesViewPager;
        RecyclerView.Adapter adapter = pager.getAdapter();
        // The pager has no adapter until one is set, so a launch before that does nothing instead
        // of throwing a NullPointerException.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
