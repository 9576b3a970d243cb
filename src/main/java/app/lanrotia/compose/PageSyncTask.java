/*
 * Coroutine body that, when launched, passes the page list, the activity and two Compose states
 * (the current page index and a loading flag) straight to SingleBottomBar.showPopup, then returns.
 * The states are shared references, so anything showPopup writes into them is seen by every
 * composable reading the same state objects.
 */
package app.lanrotia.compose;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.galterel.shufa.ui.lanrotia.SingleActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PageSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List pages;
    public final SingleActivity activity;
    public final MutableIntState pageIndex;
    public final MutableState isLoading;

    /**
     * super(2, ...) declares arity two, matching the scope and continuation pair that invoke
     * receives.
     */
    public PageSyncTask(List pages, SingleActivity activity, MutableIntState pageIndex, MutableState isLoading, Continuation continuation) {
        super(2, continuation);
        this.pages = pages;
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.isLoading = isLoading;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured references rather than the state values, so the new instance reads
        // and writes the same pageIndex and isLoading objects.
        return new PageSyncTask(this.pages, this.activity, this.pageIndex, this.isLoading, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        return ((PageSyncTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; otherwise the body runs straight
        // through without suspending.
        ResultKt.throwOnFailure(obj);
        MutableIntState pageIndex = this.pageIndex;
        MutableState isLoading = this.isLoading;
        List pages = this.pages;
        SingleActivity activity = this.activity;
        SingleBottomBar.showPopup(pages, activity, pageIndex, isLoading);
        return Unit.INSTANCE;
    }
}
