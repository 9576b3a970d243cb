package app.account;

import g4.PropertyDelegate;
import k4.PhoneProperty;

/**
 * Delegated Boolean property backed by AppSettings under a fixed key.
 */
public final class BooleanPreference implements PropertyDelegate<Boolean> {
  public final String key;

  public final boolean defaultValue;

  public BooleanPreference(final String key, final boolean defaultValue) {
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public Boolean getValue(PhoneProperty property) {
    // Returns defaultValue when nothing is stored under the key.
    return AppSettings.getBoolean2(key, defaultValue);
  }

  public void setValue(PhoneProperty property, boolean value) {
    AppSettings.putBoolean2(key, value);
  }
}
