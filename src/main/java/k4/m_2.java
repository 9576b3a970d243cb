/*
 * Property view with no receiver: get and getDelegate take no arguments, the getter is l_2, and it
 * is also a Function0.
 */
package k4;

public interface m_2 extends p_2, kotlin.jvm.functions.Function0 {
    Object get();

    Object getDelegate();

    l_2 getGetter();
}
