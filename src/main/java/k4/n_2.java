package k4;

/**
 * Return type of o_2.getGetter; joins k with d4.c_2.
 */
public interface n_2 extends k, kotlin.jvm.functions.Function1 {
}
