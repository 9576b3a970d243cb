package app.garranex;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.calligraphy.UiHelper;
import continuation.Continuation;
import coroutines.CoroutineScope;
import function.Function2;
import intrinsics.CoroutineSingletons;
import lang.Unit;
import runtime.CoroutineUtils;
import suspend.SuspendLambdaBase;
import util.LocaleText;

/**
 * Shows the converted text in the output and a centered toast confirming it.
 */
public final class ConvertedToastCoroutine extends SuspendLambdaBase implements Function2 {
    public final Context context;
    public final MutableState outputState;
    public final String text;

    public ConvertedToastCoroutine(String str, Context context, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.text = str;
        this.context = context;
        this.outputState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConvertedToastCoroutine(this.text, this.context, this.outputState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConvertedToastCoroutine copy = (ConvertedToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        CoroutineUtils.throwOnFailure(result);
        // Output is set before the toast so the visible result matches the message.
        this.outputState.setValue(this.text);
        // Chooses the simplified or traditional wording for the current locale.
        UiHelper.showToastCenter(this.context, 1, LocaleText.pick("已转换为：" + this.text, "已轉換為：" + this.text));
        return Unit.INSTANCE;
    }
}
