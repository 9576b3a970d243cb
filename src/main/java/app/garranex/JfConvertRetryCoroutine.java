/*
 * Coroutine body that clears the view model's current UI message and shows a retry error through
 * its snackbar state. invoke builds a fresh copy through create and runs it to the end at once,
 * since nothing in it suspends.
 */
package app.garranex;

import kotlin.ResultKt;
import com.galterel.shufa.ui.tool.JfConvertViewModel;

import app.calligraphy.UiHelper;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui2.DialogState;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class JfConvertRetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JfConvertViewModel viewModel;

    public JfConvertRetryCoroutine(JfConvertViewModel jfConvertViewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = jfConvertViewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new JfConvertRetryCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        JfConvertRetryCoroutine copy = (JfConvertRetryCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        JfConvertViewModel viewModel = this.viewModel;
        ResultKt.throwOnFailure(result);
        // The old message is dismissed before the snackbar is shown, both in the same call.
        viewModel.uiMessage.dismiss();
        // The shown text is the local variant for error_retry; the other arguments are passed as
        // nulls, false and a fixed integer.
        DialogState.show(viewModel.snackbarState, UiHelper.toLocalVariant("error_retry"), null, null, null, null, null, false, null, null, 510);
        return Unit.INSTANCE;
    }
}
