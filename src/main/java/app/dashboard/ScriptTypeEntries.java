/*
 * Exposes every CollectionType constant as an EnumEntries list in declaration order, built once at
 * class load.
 */
package app.dashboard;

import app.account.CollectionType;

import kotlin.enums.EnumEntries;

public abstract class ScriptTypeEntries {
    public static final EnumEntries scriptTypeEntries = kotlin.enums.EnumEntriesKt.enumEntries(CollectionType.values());
}
