/*
 * Coroutine body that sets a Compose boolean state to whether the work item at the current page
 * index has non-empty text from chineseText(). Composables reading that state can then react to
 * page changes. It reads pageIndex once per launch and never suspends.
 */
package app.lanrotia.compose;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.galterel.shufa.ui.lanrotia.WorkActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateHasTextTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkActivity activity;
    public final MutableIntState pageIndex;
    public final MutableState hasText;

    public UpdateHasTextTask(WorkActivity workActivity, MutableIntState pageIndex, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.activity = workActivity;
        this.pageIndex = pageIndex;
        this.hasText = mutableState;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateHasTextTask(this.activity, this.pageIndex, this.hasText, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateHasTextTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int zeroIndex = WorkActivity.ZERO_INDEX;

        WorkActivity activity = this.activity;
        // The item is looked up by the index's current value, so the result follows the page
        // selected when the task runs.
        CharSequence chineseText = activity.getViewModel().getItem(this.pageIndex.getIntValue()).image.chineseText();

        // Null and empty text both count as no text; for example, "" gives false, while a single
        // character gives true.
        boolean hasText = chineseText != null && chineseText.length() > 0;
        this.hasText.setValue(hasText);
        return Unit.INSTANCE;
    }
}
