package crypto;

/**
 * A container for a byte array.
 *
 */
public abstract class ByteHolder {
    /**
     * The array is stored as passed, so callers holding the same reference see changes.
     */
    public final byte[] bytes;

    public ByteHolder(byte[] bytes) {
        this.bytes = bytes;
    }

}
