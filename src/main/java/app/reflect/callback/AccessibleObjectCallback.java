/*
 * Single-method callback handed one reflective member or constructor to act on.
 */
package app.reflect.callback;

import java.lang.reflect.AccessibleObject;

public interface AccessibleObjectCallback {
    void accept(AccessibleObject accessibleObject);
}
