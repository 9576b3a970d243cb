/*
 * Works out whether the image on the currently selected work page is a favorite and publishes the
 * Boolean to a Compose state. It reads the works list from State, and takes the collection type
 * from the activity's source type. It then gets the image id of the view-model item at the page
 * index. FavoriteUtils.isFavorite compares these, and the result is written to the result
 * MutableState. Each run reads the page index once, so a later page change needs a new launch.
 */
package app.lanrotia.compose;

import kotlin.ResultKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.galterel.shufa.ui.lanrotia.WorkActivity;

import java.util.List;

import app.account.CollectionType;
import shared.FavoriteUtils;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * 作品收藏检查
 */
public final class WorkFavoriteCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State works;
    public final WorkActivity activity;
    public final MutableIntState pageIndex;
    public final MutableState result;

    public WorkFavoriteCheck(State state, WorkActivity workActivity, MutableIntState mutableIntState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.works = state;
        this.activity = workActivity;
        this.pageIndex = mutableIntState;
        this.result = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WorkFavoriteCheck(this.works, this.activity, this.pageIndex, this.result, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        WorkFavoriteCheck task = (WorkFavoriteCheck) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        ResultKt.throwOnFailure(resultValue);
        List list = (List) this.works.getValue();
        WorkActivity workActivity = this.activity;
        CollectionType collectionType = workActivity.getSourceType();
        int requestCode = WorkActivity.requestCode;
        // Looks up the item at the current index, so that index must be valid for the view model's
        // item list when the task runs.
        Boolean isFavorite = FavoriteUtils.isFavorite(list, collectionType, workActivity.getViewModel().getItem(this.pageIndex.getIntValue()).image.getId());
        this.result.setValue(isFavorite);
        return Unit.INSTANCE;
    }
}
