/*
 * Serves no data. values() returns the shared empty ValueSet, and call() ignores its key and
 * params and returns only a neutral value for the requested return type.
 */
package valueset;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class DefaultBridge implements Bridge {

    @Override
    public final ValueSet values() {
        return ValueSetBuilder.EMPTY;
    }

    @Override
    public final Object call(int key, ValueSet params, Class returnType) {
        // Boolean.class gets false. int, long, double and float, primitive or boxed, each get a
        // zero of that box type. Any other class, e.g. String.class, gets null.
        if (returnType == Boolean.class) {
            return false;
        } else if (returnType != int.class && returnType != Integer.class) {
            if (returnType != long.class && returnType != Long.class) {
                if (returnType != double.class && returnType != Double.class) {
                    return returnType == float.class || returnType == Float.class ? new Float(0.0F) : null;
                } else {
                    return new Double(0.0D);
                }
            } else {
                return new Long(0L);
            }
        } else {
            return new Integer(0);
        }
    }
}
