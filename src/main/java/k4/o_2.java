/*
 * Property view with one receiver: get and getDelegate take the receiver, and the getter is n_2.
 */
package k4;

public interface o_2 extends p_2, kotlin.jvm.functions.Function1 {
    Object get(Object receiver);

    Object getDelegate(Object receiver);

    n_2 getGetter();
}
