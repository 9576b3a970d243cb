/*
 * Backs a Kotlin String property with an AppSettings entry under a fixed key, reading with an
 * empty-string default and writing each new value straight through.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class StringPreferenceDelegate implements ReadWriteProperty<Object, String> {
    public final String key;
    public final String defaultValue;
    
    public StringPreferenceDelegate(String key) {
        this.key = key;
        defaultValue = "";
    }
    
    public final String getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        String s = AppSettings.getString2(key, defaultValue);
        // Throws if getString2 still returns null despite the default, so the property never
        // yields null.
        Intrinsics.checkNotNull(s);
        return s;
    }
    
    public final void setValue(Object thisRef, KProperty<?> property, String value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        AppSettings.putString2(key, value);
    }
}
