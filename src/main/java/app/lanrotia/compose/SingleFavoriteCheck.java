/*
 * Works out whether one character is in the user's favorites and publishes the answer to a Compose
 * state. It reads the current list from the works State, then asks FavoriteUtils.isFavorite to
 * look for the character's id under CollectionType.Single. It writes the Boolean result into the
 * favorite MutableState. The list is read once, at run time, so a later change to works is picked
 * up only when the task is launched again.
 */
package app.lanrotia.compose;

import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.galterel.shufa.data.LanrotiaSingle;

import java.util.List;

import app.account.CollectionType;
import shared.FavoriteUtils;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * 单字收藏检查
 */
public final class SingleFavoriteCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State works;
    public final LanrotiaSingle single;
    public final MutableState favorite;

    public SingleFavoriteCheck(State state, LanrotiaSingle lanrotiaSingle, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.works = state;
        this.single = lanrotiaSingle;
        this.favorite = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LanrotiaSingle lanrotiaSingle = this.single;
        MutableState mutableState = this.favorite;
        return new SingleFavoriteCheck(this.works, lanrotiaSingle, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SingleFavoriteCheck task = (SingleFavoriteCheck) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The lookup is scoped to CollectionType.Single, so an entry of another collection type
        // with the same id does not count.
        Boolean isFavorite = FavoriteUtils.isFavorite((List) this.works.getValue(), CollectionType.Single, this.single.getId());
        // Writing the MutableState lets composables that read favorite recompose with the new
        // value.
        this.favorite.setValue(isFavorite);
        return Unit.INSTANCE;
    }
}
