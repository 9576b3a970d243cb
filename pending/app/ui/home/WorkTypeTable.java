package app.ui.home;

import enums.EnumEntries;
import runtime.CoroutineUtils;
import state.FilterType;

public abstract class WorkTypeTable {
    /**
     * All FilterType constants, in declaration order.
     */
    public static final EnumEntries entries = CoroutineUtils.enumEntries(FilterType.values());
}
