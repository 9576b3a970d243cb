package app.ui.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class WorkStyleTable {
    /**
     * Exposes FilterType's constants as a Kotlin EnumEntries list, in declaration order.
     */
    public static final EnumEntries entries = EnumEntriesKt.enumEntries(FilterType.values());
}
