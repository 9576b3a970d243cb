/*
 * Marker combining o_2 and p_2; it declares no members of its own.
 */
package k4;

public interface i extends o_2, p_2 {
}
