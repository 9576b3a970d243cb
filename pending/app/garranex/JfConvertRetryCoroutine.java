package app.garranex;

import com.galterel.shufa.ui.tool.JfConvertViewModel;

import app.calligraphy.UiHelper;
import continuation.Continuation;
import coroutines.CoroutineScope;
import function.Function2;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import runtime.CoroutineUtils;
import state.DialogState;
import suspend.SuspendLambdaBase;

/**
 * Replaces the current message with a localized retry error in the snackbar.
 */
public final class JfConvertRetryCoroutine extends SuspendLambdaBase implements Function2 {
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
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        JfConvertViewModel viewModel = this.viewModel;
        CoroutineUtils.throwOnFailure(result);
        viewModel.uiMessage.dismiss();
        // 510 marks which optional arguments take their defaults; only the message is supplied.
        DialogState.show(viewModel.snackbarState, UiHelper.toLocalVariant("error_retry"), null, null, null, null, null, false, null, null, 510);
        return Unit.INSTANCE;
    }
}
