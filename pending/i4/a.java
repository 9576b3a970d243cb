package i4;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class a extends h4.a {
    @Override
    public final Random e() {
        // Each thread gets its own generator, so callers share no lock.
        ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
        x0.b.s(threadLocalRandom, "current(...)");
        return threadLocalRandom;
    }

    @Override
    public final int d(int i) {
        // The result lies in 0 to i-1. i must be at least 1, or nextInt throws.
        return ThreadLocalRandom.current().nextInt(0, i);
    }
}
