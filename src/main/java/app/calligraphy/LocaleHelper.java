/*
 * Reads the app's current locale from the resources configuration and exposes a lazily computed
 * tablet-layout flag.
 */
package app.calligraphy;

import android.content.res.Configuration;
import android.os.Build;

import app.context.AppContextProvider;
import kotlin.Lazy;

import java.util.Locale;

/**
 * Locale lookup plus a cached flag for a large (tablet) screen layout.
 */
public abstract class LocaleHelper {
    public static final Lazy<Boolean> tabletLayout = AppLazyProvider.INSTANCE.getTABLET_LAYOUT();

    public static final String[] traditionalLocaleTags = {"ZH-TW", "ZH-HK", "ZH_TW", "ZH_HK"};

    public static Locale getAppLocale() {
        Configuration configuration = AppContextProvider.getContext().getResources().getConfiguration();
        // On API 24 and later the first locale in the configured list is used. Older releases read
        // the single locale field.
        return Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale;
    }

    public static boolean isTabletLayout() {
        return tabletLayout.getValue();
    }
}
