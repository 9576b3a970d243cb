package app.account;

import g4.PropertyDelegate;

/**
 * Preference delegate that holds the key lastJiziWork and version 0.
 */
public final class LastJiziWorkPreference implements PropertyDelegate {
    public final int version = 0;
    public final String key = "lastJiziWork";
}
