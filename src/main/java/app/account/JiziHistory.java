/*
 * Value record for a character-history entry, with equality, hash and text built from all five
 * fields; only time can change after construction.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class JiziHistory {
    public final long id;
    public long time;
    public final char c;
    public final String selected;
    public final int logId;

    public JiziHistory(long id, long time, char c, String selected, int logId) {
        // A null selected throws at once.
        Intrinsics.checkNotNullParameter(selected, "selected");
        this.id = id;
        this.time = time;
        this.c = c;
        this.selected = selected;
        this.logId = logId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JiziHistory)) {
            return false;
        }
        JiziHistory jiziHistory = (JiziHistory) obj;
        return this.id == jiziHistory.id && this.time == jiziHistory.time && this.c == jiziHistory.c && Intrinsics.areEqual(this.selected, jiziHistory.selected) && this.logId == jiziHistory.logId;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long id = this.id;
        long time = this.time;
        // Example with id 1, time 0, c 'A' (65): ((1*31+0)*31+65)*31 = 31806, then (31806 +
        // selected's hash)*31 + logId. Because time is mutable, changing it on an instance held in
        // a hash set or as a map key loses that entry.
        int i = ((((int) (id ^ (id >>> 32))) * 31 + ((int) (time ^ (time >>> 32)))) * 31 + this.c) * 31;
        return (i + this.selected.hashCode()) * 31 + this.logId;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("JiziHistory(id=");
        sb.append(this.id);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", c=");
        sb.append(this.c);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(", logId=");
        sb.append(this.logId);
        sb.append(')');
        return sb.toString();
    }
}
