package app.random;

import android.os.Build;

/**
 * The device's SDK level, for code that chooses an implementation by it.
 */
public final class SdkVersion {
    public static final Integer sdkInt = Build.VERSION.SDK_INT;
}
