package app.ui.home;

import app.account.CalligraphyStyle;
import app.search.SearchOrder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class EnumCatalog {
    /**
     * Lists the same SearchOrder constants as StyleCatalog.styleOrders.
     */
    public static final EnumEntries styleList = EnumEntriesKt.enumEntries(SearchOrder.values());
    /**
     * Holds the CalligraphyStyle constants in declaration order.
     */
    public static final EnumEntries modeList = EnumEntriesKt.enumEntries(CalligraphyStyle.values());
}
