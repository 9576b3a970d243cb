/*
 * Marker extending e_2 with no members; l_2 and n_2 build on it.
 */
package k4;

public interface k extends e_2 {
}
