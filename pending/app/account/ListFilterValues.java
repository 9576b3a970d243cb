package app.account;

import x0.CoroutineUtils;
import x3.EnumEntryList;

public abstract class ListFilterValues {
    /**
     * Entries list built once from ListFilter.values(), in the order the constants are declared.
     */
    public static final EnumEntryList entries = CoroutineUtils.valuesToEntries(ListFilter.values());
}
