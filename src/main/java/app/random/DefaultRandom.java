/*
 * Default generator that forwards every call, including the bounded ones, to the platform
 * generator picked in AbstractRandom, so it holds no state of its own.
 */
package app.random;

import java.io.Serializable;

public final class DefaultRandom extends AbstractRandom implements Serializable {
    @Override
    public final int nextBits(int bitCount) {
        return AbstractRandom.platformRandom.nextBits(bitCount);
    }

    @Override
    public final int nextInt() {
        return AbstractRandom.platformRandom.nextInt();
    }

    @Override
    public final int nextInt(int until) {
        return AbstractRandom.platformRandom.nextInt(until);
    }

    @Override
    public final int nextIntUntil(int until) {
        return AbstractRandom.platformRandom.nextIntUntil(until);
    }
}
