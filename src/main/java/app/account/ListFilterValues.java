/*
 * Exposes the ListFilter constants, in declaration order, as a Kotlin EnumEntries list.
 */
package app.account;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class ListFilterValues {
    public static final EnumEntries entries = EnumEntriesKt.enumEntries(ListFilter.values());
}
