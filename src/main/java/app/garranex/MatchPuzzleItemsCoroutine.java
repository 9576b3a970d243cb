/*
 * Pairs each candidate set in the view model's items with the puzzle item at the same index in a
 * PuzzleLog, and makes the first matching single that set's pending value. For each set, the
 * displayed list is searched before the all list, and the first single for which matchSingle
 * returns true wins. Sets with no match, or with an index beyond the log's items, stay unchanged.
 * The body runs to the end without suspending.
 */
package app.garranex;

import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.ui.tool.JiziViewModel;
import com.galterel.shufa.ui.tool.PuzzleItem;
import com.galterel.shufa.ui.tool.PuzzleLog;

import java.util.List;

public final class MatchPuzzleItemsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final PuzzleLog $log;
    public final JiziViewModel this$0;

    public MatchPuzzleItemsCoroutine(JiziViewModel jiziViewModel, PuzzleLog puzzleLog, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.this$0 = jiziViewModel;
        this.$log = puzzleLog;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new MatchPuzzleItemsCoroutine(this.this$0, this.$log, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((MatchPuzzleItemsCoroutine) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Example: with three sets and a log of two items, sets 0 and 1 are matched and the loop
        // stops at index 2.
        List list = (List) this.this$0.items.getValue();
        PuzzleLog puzzleLog = this.$log;
        int i = 0;
        for (Object obj2 : list) {
            int i2 = i + 1;
            // i goes negative only after int overflow, and that case is handed to throwIndexOverflow.
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }
            CharCandidateSet charCandidateSet = (CharCandidateSet) obj2;
            // Leaves the loop once i passes the bound lastIndex gives for the log's items. Entries
            // after that keep their current pending value.
            if (i > kotlin.collections.CollectionsKt.getLastIndex(puzzleLog.getItems())) {
                break;
            }
            PuzzleItem puzzleItem = (PuzzleItem) puzzleLog.getItems().get(i);
            // Look in the displayed candidates first, then in all of them.
            for (List candidates : (List<List>) kotlin.collections.CollectionsKt.listOf(new List[]{charCandidateSet.displayed, charCandidateSet.all})) {
                Object next = null;
                for (Object obj3 : candidates) {
                    if (puzzleItem.matchSingle((LanrotiaSingle) obj3)) {
                        next = obj3;
                        break;
                    }
                }
                LanrotiaSingle lanrotiaSingle = (LanrotiaSingle) next;
                // Null means this list held no match, so the search goes on to the all list. Once
                // pending is set, the break skips the remaining list.
                if (lanrotiaSingle != null) {
                    charCandidateSet.pending = lanrotiaSingle;
                    break;
                }
            }
            // The index advances even when nothing matched, which keeps set i aligned with log
            // item i.
            i = i2;
        }
        return kotlin.Unit.INSTANCE;
    }
}
