package app.account;

import x0.CoroutineUtils;
import x3.EnumEntryList;

public abstract class DynastyGroupValues {
    /**
     * Entries list built once from DynastyGroup.values(), in the order the constants are declared.
     */
    public static final EnumEntryList entries = CoroutineUtils.valuesToEntries(DynastyGroup.values());
}
