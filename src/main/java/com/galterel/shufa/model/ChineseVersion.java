/*
 * Lists the Chinese script choices, each with its setting name in simplified and traditional
 * characters, and maps between them. getChinese shows the name in the script chosen by the
 * app-wide setting, and getValue picks between two values by script.
 */
package com.galterel.shufa.model;

import androidx.annotation.Keep;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

import app.account.AppSettings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum ChineseVersion {
    Undefined("跟随系统", "跟隨系統"),
    Simplified("简体中文", "简体中文"),
    Traditional("繁體中文", "繁體中文");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String settingNameChs;

    @NotNull
    private final String settingNameCht;

    ChineseVersion(String settingNameChs, String settingNameCht) {
        this.settingNameChs = settingNameChs;
        this.settingNameCht = settingNameCht;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getChinese() {
        AppSettings.INSTANCE.getClass();
        // The current setting, not this constant, decides which of this constant's two names is
        // returned.
        return (String) AppSettings.getChineseVersion().getValue(this.settingNameChs, this.settingNameCht);
    }

    public final ChineseVersion getOtherwise() {
        // Swaps Simplified and Traditional, while Undefined maps to itself.
        int ordinal = ordinal();
        if (ordinal == 0) {
            return Undefined;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            return Simplified;
        }
        return Traditional;
    }

    public final <T> T getValue(T simplified, T traditional) {
        // Anything but Simplified, including Undefined, yields the traditional value.
        return this == Simplified ? simplified : traditional;
    }

    public final boolean isTraditional() {
        return this == Traditional;
    }
}
