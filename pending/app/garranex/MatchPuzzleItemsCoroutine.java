package app.garranex;

import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.ui.tool.JiziViewModel;
import com.galterel.shufa.ui.tool.PuzzleItem;
import com.galterel.shufa.ui.tool.PuzzleLog;

import java.util.List;

/**
 * For each entry in items, picks the first single matching the log item at the same index and
 * stores it as that entry's pending choice.
 */
public final class MatchPuzzleItemsCoroutine extends w3.h_2 implements d4.c_2 {
    public final PuzzleLog $log;
    public final JiziViewModel this$0;

    public MatchPuzzleItemsCoroutine(JiziViewModel jiziViewModel, PuzzleLog puzzleLog, u3.d_2 continuation) {
        super(1, continuation);
        this.this$0 = jiziViewModel;
        this.$log = puzzleLog;
    }

    @Override
    public final u3.d_2 create(u3.d_2 continuation) {
        return new MatchPuzzleItemsCoroutine(this.this$0, this.$log, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((MatchPuzzleItemsCoroutine) create((u3.d_2) obj)).invokeSuspend(p3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        v3.a coroutineSingletons = v3.a.COROUTINE_SUSPENDED;
        x0.a.I(obj);
        List list = (List) this.this$0.items.getValue();
        PuzzleLog puzzleLog = this.$log;
        int i = 0;
        for (Object obj2 : list) {
            int i2 = i + 1;
            // i goes negative only after int overflow, and that case is handed to h1.d_2.m0.
            if (i < 0) {
                h1.d_2.m0();
            }
            CharCandidateSet charCandidateSet = (CharCandidateSet) obj2;
            // Leaves the loop once i passes the bound h1.d_2.W gives for the log's items. Entries
            // after that keep their current pending value.
            if (i > h1.d_2.W(puzzleLog.getItems())) {
                break;
            }
            PuzzleItem puzzleItem = (PuzzleItem) puzzleLog.getItems().get(i);
            // Look in the displayed candidates first, then in all of them.
            for (List candidates : (List<List>) h1.d_2.d0(new List[]{charCandidateSet.displayed, charCandidateSet.all})) {
                Object next = null;
                for (Object obj3 : candidates) {
                    if (puzzleItem.matchSingle((LanrotiaSingle) obj3)) {
                        next = obj3;
                        break;
                    }
                }
                LanrotiaSingle lanrotiaSingle = (LanrotiaSingle) next;
                // A match in displayed ends the search before all is tried. With no match in
                // either list, pending is left unchanged.
                if (lanrotiaSingle != null) {
                    charCandidateSet.pending = lanrotiaSingle;
                    break;
                }
            }
            i = i2;
        }
        return p3.p_2.a;
    }
}
