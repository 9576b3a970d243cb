package app.account;

import com.galterel.shufa.data.LanrotiaSingle;
import com.galterel.shufa.data.LanrotiaWork;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.LinkedHashMap;

/**
 * Comparator whose mode picks how it reads target. Modes 0 and 1 treat target as a LanrotiaWork; any
 * other mode treats it as a LinkedHashMap from workId to rank.
 */
public final class SortKeyComparator implements Comparator {
    public final int mode;
    public final Object target;

    public SortKeyComparator(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final int compare(Object o, Object o1) {
        int mode = this.mode;
        boolean same = true;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    // the target work sorts first
                    LanrotiaWork work = (LanrotiaWork) o;
                    LanrotiaWork work1 = (LanrotiaWork) target;
                    // When values are compared, false sorts before true, so the negated equality
                    // puts the element equal to target first.
                    return ComparisonsKt.compareValues(!Intrinsics.areEqual(work, work1), !Intrinsics.areEqual((LanrotiaWork) o1, work1));
                }
            case 1:
                {
                    // the work whose id matches the target's sorts first
                    int id = ((LanrotiaWork) o1).getId();
                    LanrotiaWork work = (LanrotiaWork) target;
                    // The arguments are swapped (o1 first, then o), so true sorts first here. The
                    // result is a descending order on "id matches", which puts matching works
                    // ahead.
                    return ComparisonsKt.compareValues(id == work.getId(), ((LanrotiaWork) o).getId() != work.getId() ? false : same);
                }
            default:
                {
                    // singles ordered by the rank their work has in the map
                    LanrotiaSingle single = (LanrotiaSingle) o;
                    LinkedHashMap map = (LinkedHashMap) target;
                    // A work id missing from the map gives null; compareValues orders null before
                    // any rank, so such singles come first.
                    return ComparisonsKt.compareValues((Integer) map.get(single.getWorkId()),
                            (Integer) map.get(((LanrotiaSingle) o1).getWorkId()));
                }
        }
    }
}
