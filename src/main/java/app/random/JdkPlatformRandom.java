package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class JdkPlatformRandom extends PlatformRandom {
    @Override
    public final Random getRandom() {
        // Each thread gets its own generator, so callers share no lock.
        ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(threadLocalRandom, "current(...)");
        return threadLocalRandom;
    }

    @Override
    public final int nextIntUntil(int i) {
        // The result lies in 0 to i-1. i must be at least 1, or nextInt throws.
        return ThreadLocalRandom.current().nextInt(0, i);
    }
}
