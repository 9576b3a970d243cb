/*
 * Describes a callable member: it can be invoked with positional arguments or a map, and it
 * exposes its name, parameters, q_2 return type, visibility and modifier flags.
 */
package k4;

import java.util.List;
import java.util.Map;

public interface b extends a {
    Object call(Object... args);

    Object callBy(Map args);

    String getName();

    List getParameters();

    q_2 getReturnType();

    List getTypeParameters();

    kotlin.reflect.KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
