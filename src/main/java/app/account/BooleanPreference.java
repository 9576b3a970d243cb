/*
 * Exposes one boolean setting as a Kotlin delegated property: each read calls
 * AppSettings.getBoolean2 with key and defaultValue, and each write stores the value through
 * AppSettings.putBoolean2 under the same key.
 */
package app.account;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class BooleanPreference implements ReadWriteProperty<Object, Boolean> {
  public final String key;

  public final boolean defaultValue;

  public BooleanPreference(final String key, final boolean defaultValue) {
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public Boolean getValue(Object thisRef, KProperty<?> property) {
    return AppSettings.getBoolean2(key, defaultValue);
  }

  public void setValue(Object thisRef, KProperty<?> property, Boolean value) {
    AppSettings.putBoolean2(key, value);
  }
}
