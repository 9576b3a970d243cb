/*
 * Return type of b.getReturnType; it only inherits the annotations accessor from a.
 */
package k4;

public interface q_2 extends a {
}
