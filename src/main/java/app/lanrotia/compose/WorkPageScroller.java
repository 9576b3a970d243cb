/*
 * Moves the work screen's image pager to a page derived from a captured position and an offset. As
 * with the other tasks, create copies the activity, position and offset into a new instance.
 * invoke runs that copy immediately and returns Unit. The pager call mutates views, so the task
 * must be launched on the main thread.
 */
package app.lanrotia.compose;

import kotlin.ResultKt;
import com.galterel.shufa.ui.lanrotia.WorkActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * 作品页面滚动器，用于滚动到指定页面
 */
public final class WorkPageScroller extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkActivity activity;
    public final int position;
    public final float offset;

    public WorkPageScroller(WorkActivity activity, int position, float offset, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int i = this.position;
        float f = this.offset;
        return new WorkPageScroller(this.activity, i, f, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        WorkPageScroller task = (WorkPageScroller) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int requestCode = WorkActivity.requestCode;
        // The float offset is cast to int before subtracting, which truncates toward zero. For
        // example, position 5 with offset 1.7 gives page 4, and with offset -0.5 gives page 5.
        this.activity.getBinding().imagesViewPager.setCurrentItem(this.position - ((int) this.offset));
        return Unit.INSTANCE;
    }
}
