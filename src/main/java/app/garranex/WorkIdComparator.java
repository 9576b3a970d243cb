package app.garranex;

import com.galterel.shufa.data.LanrotiaSingle;

import java.util.Comparator;
import java.util.HashMap;

// Orders singles by the value their work id maps to.
public final class WorkIdComparator implements Comparator {
    /**
     * Both switch branches compare alike, so kind makes no difference to the order.
     */
    public final int kind;
    public final HashMap $workOrder;

    public WorkIdComparator(HashMap hashMap, int i) {
        this.kind = i;
        this.$workOrder = hashMap;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        HashMap hashMap = this.$workOrder;
        switch (i) {
            case 0:
                // A work id absent from the map yields a null Integer, which is passed on to
                // compareValues as is.
                return kotlin.comparisons.ComparisonsKt.compareValues((Integer) hashMap.get(((LanrotiaSingle) obj).getWorkId()), (Integer) hashMap.get(((LanrotiaSingle) obj2).getWorkId()));
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues((Integer) hashMap.get(((LanrotiaSingle) obj).getWorkId()), (Integer) hashMap.get(((LanrotiaSingle) obj2).getWorkId()));
        }
    }
}
