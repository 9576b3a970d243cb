/*
 * Adapter that draws from a java.util.Random supplied by subclasses.
 */
package app.random;

import java.util.Random;

public abstract class PlatformRandom extends AbstractRandom {
    public abstract Random getRandom();

    @Override
    public final int nextBits(int bitCount) {
        // Keeps the top bitCount bits; the mask is zero when bitCount is 0, because a 32-place
        // shift would leave the value unchanged.
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextInt(int until) {
        return getRandom().nextInt(until);
    }
}
