/*
 * Loads one native library behind an atomic flag that is true only while a load is running, so a
 * call that overlaps another call's load returns without loading.
 */
package app.nativeloader;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeLoader {
    public static final AtomicBoolean loaded = new AtomicBoolean(false);

    public static void loadOnce() {
        AtomicBoolean atomicBoolean = loaded;
        if (atomicBoolean.compareAndSet(false, true)) {
            System.loadLibrary("pns-2.14.7-LogOnlineStandardCuumRelease_alijtca_plus");
            atomicBoolean.set(false);
        }
    }
}
