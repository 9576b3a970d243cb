/*
 * Platform generator in which each thread lazily gets and keeps its own Random from a kind-0
 * thread-local, so threads never share one instance.
 */
package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomImpl extends PlatformRandom {
    public final KindedThreadLocal holder = new KindedThreadLocal(0);

    @Override
    public final Random getRandom() {
        Object obj = this.holder.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
