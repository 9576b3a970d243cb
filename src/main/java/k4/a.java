/*
 * Root interface exposing an untyped annotations list, extended by b, j_2 and q_2.
 */
package k4;

import java.util.List;

public interface a {
    List getAnnotations();
}
