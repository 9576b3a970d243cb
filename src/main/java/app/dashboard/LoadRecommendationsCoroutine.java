/*
 * Publishes a list of recommendations in two places: it replaces the contents of the static
 * RecommendViewModel.recommendItems and sets the recommendations value on the activity's view
 * model. The body never suspends, so both updates happen within one call.
 */
package app.dashboard;

import com.galterel.shufa.ui.dashboard.RecommendActivity;
import com.galterel.shufa.ui.dashboard.RecommendViewModel;

import java.util.List;

public final class LoadRecommendationsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List recommendations;
    public final RecommendActivity activity;

    public LoadRecommendationsCoroutine(List list, RecommendActivity recommendActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.recommendations = list;
        this.activity = recommendActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadRecommendationsCoroutine(this.recommendations, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadRecommendationsCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Clearing before addAll makes this a replacement, not an append, and an empty input
        // leaves the static list empty. If the input is the static list itself, clear empties it
        // first and both end up empty.
        RecommendViewModel.recommendItems.clear();
        List list = RecommendViewModel.recommendItems;
        List list2 = this.recommendations;
        list.addAll(list2);
        RecommendActivity recommendActivity = this.activity;
        // The view model receives the caller's list object, not the static copy, so later edits to
        // the caller's list are not mirrored in recommendItems.
        recommendActivity.getViewModel().recommendations.setValue(list2);
        return kotlin.Unit.INSTANCE;
    }
}
