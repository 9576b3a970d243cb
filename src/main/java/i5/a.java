package i5;

import okio.ByteString;

public abstract class a {
    public static final byte[] a;

    static {
        ByteString byteString = ByteString.EMPTY;
        // Only the standard alphabet, ending in + and /, is kept in a.
        a = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
        // The URL-safe alphabet is encoded but its bytes are not kept.
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
