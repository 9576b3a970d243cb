/*
 * Single-method mapping from one untyped object to another.
 */
package app.reflect.callback;

public interface ValueMapper {
    Object apply(Object obj);
}
