package app.ui.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class OptionCatalog {
    /**
     * Holds the FilterType constants in declaration order, built once when the class loads.
     */
    public static final EnumEntries orderOptions = EnumEntriesKt.enumEntries(FilterType.values());
}
