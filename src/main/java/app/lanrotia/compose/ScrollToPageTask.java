/*
 * Coroutine body that moves the activity's view pager to the page held in a Compose int state, so
 * the view-based pager follows whatever index that state holds at launch time. It reads the state
 * once per launch and never suspends.
 */
package app.lanrotia.compose;

import androidx.compose.runtime.MutableIntState;

import com.galterel.shufa.ui.lanrotia.SingleActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollToPageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleActivity activity;
    public final MutableIntState pageIndex;

    public ScrollToPageTask(SingleActivity singleActivity, MutableIntState pageIndex, Continuation continuation) {
        super(2, continuation);
        this.activity = singleActivity;
        this.pageIndex = pageIndex;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        // Hands the same pageIndex state object to the new instance, so the task reads the value
        // current when it runs, not the value at creation.
        return new ScrollToPageTask(this.activity, this.pageIndex, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollToPageTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List items = SingleActivity.singles;
        this.activity.getBinding().viewPager.setCurrentItem(this.pageIndex.getIntValue());
        return Unit.INSTANCE;
    }
}
