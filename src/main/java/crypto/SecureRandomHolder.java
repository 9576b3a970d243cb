/*
 * Lazily creates one shared SecureRandom with double-checked locking on the class, and returns
 * either it or a new two-byte array filled from it.
 */
package crypto;

import java.security.SecureRandom;

/**
 * A singleton holder for a {@link SecureRandom} instance.
 *
 */
public abstract class SecureRandomHolder {

    /**
     * volatile, so a thread that sees this as non-null also sees the fully built instance.
     */
    public static volatile SecureRandom random = null;

    static {
        "0123456789ABCDEF".toCharArray();
    }

    public static SecureRandom getRandom() {
        if (random != null) {
            return random;
        }
        synchronized (SecureRandomHolder.class) {
            if (random == null) {
                random = new SecureRandom();
            }
        }
        return random;
    }


    public static byte[] nextRandomBytes() {
        // Always two bytes, in a new array on each call.
        byte[] randomBytes = new byte[2];
        if (random == null) {
            synchronized (SecureRandomHolder.class) {
                if (random == null) {
                    random = new SecureRandom();
                }
            }
        }
        random.nextBytes(randomBytes);
        return randomBytes;
    }

}
