/*
 * Shows a bottom toast with the localized "added_in_collection" text, packaged as a Kotlin
 * coroutine body that takes a scope and a continuation. invoke makes a fresh copy through create
 * and runs invokeSuspend at once. The body has no suspension point, so each call finishes
 * synchronously and returns Unit.
 */
package app.account;

import android.content.Context;

import app.calligraphy.UiHelper;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class AddedCollectionToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public AddedCollectionToast(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, so each copy carries only the context.
        return new AddedCollectionToast(this.context, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        AddedCollectionToast addedCollectionToast = (AddedCollectionToast) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        addedCollectionToast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in on resume is rethrown here, before any toast is shown.
        ResultKt.throwOnFailure(obj);
        String toLocalVariant = UiHelper.toLocalVariant("added_in_collection");
        UiHelper.showToastBottom(this.context, toLocalVariant);
        return Unit.INSTANCE;
    }
}
