/*
 * Coroutine body that publishes a converted string to a Compose state and then shows a centered
 * toast announcing it. create copies the captured text, context and state into a fresh instance
 * bound to the given continuation, and invoke runs that copy at once; the body never suspends.
 */
package app.garranex;

import kotlin.ResultKt;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.calligraphy.UiHelper;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.helpers.LocaleText;

public final class ConvertedToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        this.outputState.setValue(this.text);
        // The message is passed in two script variants, simplified and traditional, each ending
        // with the text, and LocaleText.pick decides which one appears.
        UiHelper.showToastCenter(this.context, 1, LocaleText.pick("已转换为：" + this.text, "已轉換為：" + this.text));
        return Unit.INSTANCE;
    }
}
