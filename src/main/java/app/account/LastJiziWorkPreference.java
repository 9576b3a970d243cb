package app.account;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Preference delegate that holds the key lastJiziWork and version 0.
 */
public final class LastJiziWorkPreference implements ReadWriteProperty<Object, Integer> {
    public final int version = 0;
    public final String key = "lastJiziWork";

    public Integer getValue(Object thisRef, KProperty<?> property) {
        // The version doubles as the value when no work has been chosen yet.
        return AppSettings.getInt2(key, version);
    }

    public void setValue(Object thisRef, KProperty<?> property, Integer value) {
        AppSettings.putInt2(key, value);
    }
}
