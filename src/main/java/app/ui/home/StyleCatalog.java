package app.ui.home;

import app.search.SearchOrder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class StyleCatalog {
    /**
     * Holds the SearchOrder constants in declaration order, built once when the class loads.
     */
    public static final EnumEntries searchOrders = EnumEntriesKt.enumEntries(SearchOrder.values());
}
