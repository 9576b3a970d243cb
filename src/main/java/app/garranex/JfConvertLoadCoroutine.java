/*
 * Coroutine body that restores the last saved conversion text from app settings into the view
 * model's search state. invoke creates a fresh copy bound to the completion and runs it straight
 * through without suspending.
 */
package app.garranex;

import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;

import com.galterel.shufa.ui.tool.JfConvertViewModel;

import app.account.AppSettings;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class JfConvertLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ResultKt.throwOnFailure(result);
        MutableState searchText = this.viewModel.searchText;
        // Reads the stored value under the key lastJFConvertText and asks for an empty string when
        // nothing is saved.
        String lastText = AppSettings.getString2("lastJFConvertText", "");
        // A null result is still mapped to the empty string, so the search state never receives
        // null.
        if (lastText == null) {
            lastText = "";
        }
        searchText.setValue(lastText);
        return Unit.INSTANCE;
    }
}
