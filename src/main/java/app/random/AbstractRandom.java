/*
 * Base random generator in which subclasses supply raw ints and bit chunks, and the bounded
 * methods derive uniform values in [0, until) from them. A static default delegates to a platform
 * generator chosen by SDK level.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractRandom {
    public static final DefaultRandom defaultRandom;
    public static final PlatformRandom platformRandom;

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    static {
        defaultRandom = new DefaultRandom();
        Integer sdkInt = SdkVersion.sdkInt;
        boolean useJdkRandom = true;
        // JdkPlatformRandom is used when the SDK level is unknown or at least 34; below 34, each
        // thread gets its own Random.
        if (sdkInt != null && sdkInt.intValue() < 34) {
            useJdkRandom = false;
        }
        platformRandom = useJdkRandom ? new JdkPlatformRandom() : new ThreadLocalRandomImpl();
    }

    public int nextInt(int bound) {
        return nextIntUntil(bound);
    }

    public int nextIntUntil(int until) {
        if (until > 0) {
            int range = until + 0;
            if (range <= 0 && range != Integer.MIN_VALUE) {
                int value;
                do {
                    value = nextInt();
                } while (!(value >= 0 && value < until));
                return value;
            }
            int result;
            // A power-of-two bound takes just enough top bits: until 8 has 28 leading zeros, so
            // nextBits(3) yields 0 to 7.
            if (((-range) & range) == range) {
                result = nextBits(31 - Integer.numberOfLeadingZeros(range));
            } else {
                int bits;
                do {
                    bits = nextInt() >>> 1;
                    result = bits % range;
                } while (((range - 1) + (bits - result)) < 0);
            }
            return 0 + result;
        }
        // Bounds of zero or less throw IllegalArgumentException.
        Integer from = 0;
        Integer until2 = Integer.valueOf(until);
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(until2, "until");
        throw new IllegalArgumentException(("Random range is empty: [" + from + ", " + until2 + ").").toString());
    }
}
