package i5;

public abstract class a {
    public static final byte[] a;

    static {
        l_2 byteString = l_2.d;
        // Only the standard alphabet, ending in + and /, is kept in a.
        a = d5.v_2.m("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a_4;
        // The URL-safe alphabet is encoded but its bytes are not kept.
        d5.v_2.m("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
