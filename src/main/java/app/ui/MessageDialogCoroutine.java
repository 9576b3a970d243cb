/*
 * Shows a message dialog from the config, passing it the activity and the dialog state held by the
 * activity's main view model. The lambda can be launched as a coroutine through create and invoke
 * with a scope. It can also be run directly through the no-argument invoke, which calls the body
 * at once with no continuation. In both cases the body does not suspend and ends with Unit.
 */
package app.ui;

import com.galterel.shufa.MainActivity;
import com.galterel.shufa.model.AzureConfig;
import app.ui2.DialogState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MessageDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AzureConfig config;

    public final MainActivity activity;

    /** The step as MainActivity runs it, on the thread it is on. */
    public MessageDialogCoroutine(AzureConfig config, MainActivity activity) {
        // Builds an instance with a null continuation, for use with the no-argument invoke, where
        // nothing is resumed afterwards.
        this(config, activity, null);
    }

    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    public MessageDialogCoroutine(AzureConfig config, MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.config = config;
        this.activity = activity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not stored, since the body launches nothing.
        return new MessageDialogCoroutine(this.config, this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MessageDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        int i = MainActivity.$stable;
        MainActivity mainActivity = this.activity;
        // The dialog state is fetched when the body runs, not when the lambda is built.
        DialogState dialogState = mainActivity.getMainViewModel().dialogState;
        // The config gets both the activity and the dialog state, so the dialog can be shown
        // through that shared state.
        this.config.showMessageDialog(mainActivity, dialogState);
        return Unit.INSTANCE;
    }
}
