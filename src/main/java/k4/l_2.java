package k4;

/**
 * Return type of m_2.getGetter; joins k with Function0.
 */
public interface l_2 extends k, kotlin.jvm.functions.Function0 {
}
