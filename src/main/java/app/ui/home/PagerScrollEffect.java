package app.ui.home;

import androidx.compose.foundation.pager.PagerState;


import com.galterel.shufa.data.LanrotiaSingle;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Starts ScrollPagerToSingle in the given outer scope so it is not cancelled together with this
 * short-lived effect.
 */
public final class PagerScrollEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope $scope;
    public final List<LanrotiaSingle> $singles;
    public final LanrotiaSingle $previewState;
    public final PagerState $viewerPagerState;

    public PagerScrollEffect(CoroutineScope coroutineScope, List list, LanrotiaSingle lanrotiaSingle, PagerState pagerState, Continuation continuation) {
        super(2, continuation);
        this.$scope = coroutineScope;
        this.$singles = list;
        this.$previewState = lanrotiaSingle;
        this.$viewerPagerState = pagerState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PagerScrollEffect(this.$scope, this.$singles, this.$previewState, this.$viewerPagerState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ScrollPagerToSingle scrollPagerToSingle = new ScrollPagerToSingle(this.$singles, this.$previewState, this.$viewerPagerState);
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> scrollPagerToSingle.invoke((Continuation) continuation));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PagerScrollEffect pagerScrollEffect = (PagerScrollEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pagerScrollEffect.invokeSuspend(unit);
        return unit;
    }
}
