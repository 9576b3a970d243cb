package app.account;

/**
 * Maps LanrotiaType ordinals to switch case numbers; only the entry for ordinal 3 is set, and it
 * gets case 1.
 */
public abstract class LanrotiaTypeSwitchMap {
    public static final int[] $SwitchMap$w2$LanrotiaType;

    static {
        int[] map = new int[ListFilter.values().length];
        // The NoSuchFieldError catch keeps class initialisation working if the enum constant is
        // missing at runtime; the entry then stays 0.
        try {
            ListFilter unknown = ListFilter.Unknown;
            map[3] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$w2$LanrotiaType = map;
    }
}
