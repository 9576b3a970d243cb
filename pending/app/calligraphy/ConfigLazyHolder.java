package app.calligraphy;

/**
 * Holds a lazily initialized instance
 */
public abstract class ConfigLazyHolder {
    /**
     * Set from AppLazyProvider.FONT_TYPEFACE when this class is first loaded.
     */
    public static final p3.l_2 serviceLazy = n4.e0_2.u(AppLazyProvider.FONT_TYPEFACE);
}
