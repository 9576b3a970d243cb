/*
 * Combines m_2 and p_2 and adds a setter of type g_2.
 */
package k4;

public interface h_2 extends m_2, p_2 {
    g_2 getSetter();
}
