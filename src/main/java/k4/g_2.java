package k4;

/**
 * Returned by h_2.getSetter; combines f with Function1 and declares nothing.
 */
public interface g_2 extends f, kotlin.jvm.functions.Function1 {
}
