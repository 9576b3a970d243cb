package app.ui.home;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.search.SearchOrder;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Effect that stores the current filter map and sort order and scrolls the list when either
 * differs from what was stored last time.
 */
public final class FilterSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map $filterMap;
    public final MutableState $filterState;
    public final LazyListState $listState;
    public final MutableState<SearchOrder> $selectedState;
    public final State<SearchOrder> $sortOrderState;
    public Object L$0;

    public FilterSyncEffect(Map map, MutableState mutableState, MutableState mutableState2, State state, LazyListState lazyListState, Continuation continuation) {
        super(2, continuation);
        this.$filterMap = map;
        this.$filterState = mutableState;
        this.$selectedState = mutableState2;
        this.$sortOrderState = state;
        this.$listState = lazyListState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FilterSyncEffect filterSyncEffect = new FilterSyncEffect(this.$filterMap, this.$filterState, this.$selectedState, this.$sortOrderState, this.$listState, continuation);
        // Keeps the launching scope so invokeSuspend can start the scroll coroutine as its child.
        filterSyncEffect.L$0 = obj;
        return filterSyncEffect;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Scroll the list on the UI dispatcher when the filter or the order changed
        if (!Intrinsics.areEqual(this.$filterState.getValue(), this.$filterMap) || this.$selectedState.getValue() != this.$sortOrderState.getValue()) {
            // The scroll is launched on the main dispatcher.
            LazyListState listState = this.$listState;
            BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> ScrollListToTopSuspendKt.scrollListToTop(listState, (Continuation) continuation));
        }
        // The stored values are updated after the comparison, so the next run compares against
        // this run's values and a repeat of the same filter and order does not scroll again.
        this.$filterState.setValue(this.$filterMap);
        this.$selectedState.setValue(this.$sortOrderState.getValue());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FilterSyncEffect filterSyncEffect = (FilterSyncEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        filterSyncEffect.invokeSuspend(unit);
        return unit;
    }
}
