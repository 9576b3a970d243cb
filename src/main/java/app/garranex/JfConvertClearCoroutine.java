/*
 * Coroutine body that dismisses the view model's current UI message and then puts the captured
 * text into its input state. It runs to completion in one call without suspending; invoke builds a
 * fresh copy through create and runs it.
 */
package app.garranex;

import kotlin.ResultKt;
import com.galterel.shufa.ui.tool.JfConvertViewModel;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class JfConvertClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        JfConvertViewModel viewModel = this.viewModel;
        // A failed resumption throws here, before the view model is changed.
        ResultKt.throwOnFailure(result);
        viewModel.uiMessage.dismiss();
        // The captured text replaces the input state whole, including when it is empty.
        viewModel.inputText.setValue(this.text);
        return Unit.INSTANCE;
    }
}
