/*
 * Continuation used by JiziViewModel.loadPuzzle. invokeSuspend stores the resume result, flags
 * label and calls loadPuzzle again with null, false and null, passing itself as the continuation.
 */
package app.garranex;

import com.galterel.shufa.ui.tool.JiziViewModel;

public final class MatchPuzzleItemsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public JiziViewModel L$0;
    public kotlin.jvm.functions.Function1 L$1;
    public Object result;
    public int label;
    public final JiziViewModel this$0;

    public MatchPuzzleItemsContinuation(JiziViewModel jiziViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = jiziViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label while keeping its lower bits marks the call as a resume
        // rather than a fresh start, following the Kotlin coroutine state-machine convention.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadPuzzle(null, false, null, this);
    }
}
