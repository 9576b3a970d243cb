package app.garranex;

import com.galterel.shufa.ui.tool.JfConvertViewModel;

import continuation.Continuation;
import coroutines.CoroutineScope;
import function.Function2;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import runtime.CoroutineUtils;
import suspend.SuspendLambdaBase;

/**
 * Dismisses the current message and puts the given text back into the input.
 */
public final class JfConvertClearCoroutine extends SuspendLambdaBase implements Function2 {
    public final String text;
    public final JfConvertViewModel viewModel;

    public JfConvertClearCoroutine(JfConvertViewModel jfConvertViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = jfConvertViewModel;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JfConvertClearCoroutine(this.viewModel, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JfConvertClearCoroutine copy = (JfConvertClearCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        JfConvertViewModel viewModel = this.viewModel;
        CoroutineUtils.throwOnFailure(result);
        // The message is dismissed first so the restored input is not covered by it.
        viewModel.uiMessage.dismiss();
        viewModel.inputText.setValue(this.text);
        return Unit.INSTANCE;
    }
}
