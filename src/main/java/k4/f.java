/*
 * Marker extending e_2 with no members of its own; g_2 builds on it.
 */
package k4;

public interface f extends e_2 {
}
