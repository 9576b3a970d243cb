package app.account;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Long preference for the time of the first use, in milliseconds; 0 until it is recorded.
 */
public final class InstallTimeDelegate implements ReadWriteProperty<Object, Long> {
    public final String key = "installTime";
    public final long defaultValue = 0L;

    public Long getValue(Object thisRef, KProperty<?> property) {
        return AppSettings.getMmkv().getLong(key, defaultValue);
    }

    public void setValue(Object thisRef, KProperty<?> property, Long value) {
        AppSettings.getMmkv().putLong(key, value);
    }
}
