package k4;

/**
 * Return type of o_2.getGetter; joins k with Function1.
 */
public interface n_2 extends k, kotlin.jvm.functions.Function1 {
}
