package app.dashboard;

import app.account.CollectionType;

import x3.b;

public abstract class ScriptTypeEntries {
    /**
     * Entries for every CollectionType value, in declaration order.
     */
    public static final b scriptTypeEntries = x0.a.m(CollectionType.values());
}
