package model;

/**
 * A mutable data holder for a String.
 * <p>
 * This class wraps a String in a non-final field, allowing it to be modified and passed
 * around.
 */
public final class TextHolder {
    /**
     * Starts as null until a caller assigns it.
     */
    public String text;
}
