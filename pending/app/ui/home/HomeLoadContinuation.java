package app.ui.home;

import com.galterel.shufa.ui.home.HomeViewModel;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended querySingles call between resumptions.
 */
public final class HomeLoadContinuation extends ContinuationImpl {
    public HomeViewModel field;
    public LinkedHashMap dao;
    public Object result;
    public int label;
    public final HomeViewModel this$0;

    public HomeLoadContinuation(HomeViewModel homeViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so querySingles continues from the
        // stored label instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.querySingles(this.this$0, null, this);
    }
}
