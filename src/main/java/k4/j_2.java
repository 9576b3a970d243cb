/*
 * Marker extending a that adds nothing beyond the annotations accessor.
 */
package k4;

public interface j_2 extends a {
}
