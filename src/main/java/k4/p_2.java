/*
 * Adds const and lateinit flags to the callable description declared in b.
 */
package k4;

public interface p_2 extends b {
    boolean isConst();

    boolean isLateinit();
}
