package k4;

/**
 * Return type of m_2.getGetter; joins k with d4.a.
 */
public interface l_2 extends k, kotlin.jvm.functions.Function0 {
}
