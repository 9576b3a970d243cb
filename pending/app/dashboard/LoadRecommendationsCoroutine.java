package app.dashboard;

import com.galterel.shufa.ui.dashboard.RecommendActivity;
import com.galterel.shufa.ui.dashboard.RecommendViewModel;

import java.util.List;

public final class LoadRecommendationsCoroutine extends w3.h_2 implements d4.e_2 {
    public final List recommendations;
    public final RecommendActivity activity;

    public LoadRecommendationsCoroutine(List list, RecommendActivity recommendActivity, u3.d_2 continuation) {
        super(2, continuation);
        this.recommendations = list;
        this.activity = recommendActivity;
    }

    @Override
    public final u3.d_2 create(Object obj, u3.d_2 continuation) {
        return new LoadRecommendationsCoroutine(this.recommendations, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadRecommendationsCoroutine) create(obj, (u3.d_2) obj2)).invokeSuspend(p3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v3.a coroutineSingletons = v3.a.COROUTINE_SUSPENDED;
        x0.a.I(obj);
        // The shared list is cleared before adding so entries from earlier loads do not pile up.
        RecommendViewModel.recommendations.clear();
        List list = RecommendViewModel.recommendations;
        List list2 = this.recommendations;
        list.addAll(list2);
        RecommendActivity recommendActivity = this.activity;
        ((RecommendViewModel) recommendActivity.viewModel.getValue()).recommendationList.setValue(list2);
        return p3.p_2.a;
    }
}
