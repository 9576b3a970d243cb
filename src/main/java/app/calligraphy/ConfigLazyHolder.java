package app.calligraphy;

/**
 * Holds a lazily initialized instance
 */
public abstract class ConfigLazyHolder {
    /**
     * Set from AppLazyProvider.FONT_TYPEFACE when this class is first loaded.
     */
    public static final kotlin.Lazy serviceLazy = AppLazyProvider.INSTANCE.getFONT_TYPEFACE();
}
