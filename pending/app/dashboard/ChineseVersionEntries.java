package app.dashboard;

import com.galterel.shufa.model.ChineseVersion;

import x3.b;

public abstract class ChineseVersionEntries {
    /**
     * Entries for every ChineseVersion value, in declaration order.
     */
    public static final b chineseVersions = x0.a.m(ChineseVersion.values());
}
