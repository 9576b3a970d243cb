/*
 * Exposes every ChineseVersion constant as an EnumEntries list in declaration order, built once at
 * class load.
 */
package app.dashboard;

import com.galterel.shufa.model.ChineseVersion;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class ChineseVersionEntries {
    public static final EnumEntries chineseVersions = EnumEntriesKt.enumEntries(ChineseVersion.values());
}
