/*
 * Unchecked exception that carries only a message, so methods that throw it need not declare it.
 */
package app.calligraphy;

public final class AppException extends RuntimeException {
    public AppException(String msg) {
        super(msg);
    }
}
