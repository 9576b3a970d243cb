/*
 * Holds four lazily computed date-format values, all supplied by AppLazyProvider. Nothing is
 * computed until a caller reads a value.
 */
package app.calligraphy;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DateFormats {
    public static final Lazy dateSeconds = AppLazyProvider.INSTANCE.getDATE_SECONDS();
    public static final Lazy dateMinutes = AppLazyProvider.INSTANCE.getDATE_MINUTES();
    public static final Lazy dateChineseDay;
    public static final Lazy dateTimeChinese;

    static {
        dateChineseDay = AppLazyProvider.INSTANCE.getDATE_CHINESE_DAY();
        dateTimeChinese = AppLazyProvider.INSTANCE.getDATE_CHINESE_DAY_TIME();
    }
}
