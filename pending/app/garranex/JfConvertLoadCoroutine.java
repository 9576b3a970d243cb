package app.garranex;

import androidx.compose.runtime.MutableState;

import com.galterel.shufa.ui.tool.JfConvertViewModel;

import app.account.AppSettings;
import continuation.Continuation;
import coroutines.CoroutineScope;
import function.Function2;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import runtime.CoroutineUtils;
import suspend.SuspendLambdaBase;

/**
 * Loads the last saved conversion text into the search field.
 */
public final class JfConvertLoadCoroutine extends SuspendLambdaBase implements Function2 {
    public final JfConvertViewModel viewModel;

    public JfConvertLoadCoroutine(JfConvertViewModel jfConvertViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = jfConvertViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JfConvertLoadCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JfConvertLoadCoroutine copy = (JfConvertLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        CoroutineUtils.throwOnFailure(result);
        MutableState searchText = this.viewModel.searchText;
        AppSettings.instance.getClass();
        // An unsaved key gives the empty default.
        String lastText = AppSettings.getString("lastJFConvertText", "");
        // Guards against a stored null so the field always receives a string.
        if (lastText == null) {
            lastText = "";
        }
        searchText.setValue(lastText);
        return Unit.INSTANCE;
    }
}
