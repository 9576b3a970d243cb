package app.calligraphy;

/**
 * Lazily created date formats; only the kept fields can be read later.
 */
public abstract class DateFormats {
    public static final p3.l_2 dateSeconds = n4.e0_2.u(AppLazyProvider.DATE_SECONDS);
    public static final p3.l_2 dateMinutes = n4.e0_2.u(AppLazyProvider.DATE_MINUTES);
    public static final p3.l_2 dateChineseDay;
    public static final p3.l_2 dateTimeChinese;

    static {
        // These lazy values are created but not kept
        n4.e0_2.u(AppLazyProvider.DATE_DAY);
        n4.e0_2.u(AppLazyProvider.DATE_TIME);
        n4.e0_2.u(AppLazyProvider.DATE_MONTH);
        dateChineseDay = n4.e0_2.u(AppLazyProvider.DATE_CHINESE_DAY);
        dateTimeChinese = n4.e0_2.u(AppLazyProvider.DATE_TIME_CHINESE);
    }
}
