/*
 * Read-only typed view over a SparseArray keyed by int, layered over an optional fallback ValueSet
 * that answers keys missing here. Each typed getter looks the key up locally and delegates to the
 * fallback only when the local slot is null. It unwraps a ValueGetter by calling get(), then
 * returns the value if it has the requested boxed type, else the default. The array is held by
 * reference, so entries put through the supplying builder after build() show up here too.
 */
package valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;

public final class LayeredValueSet implements ValueSet {

    public final SparseArray values;
    public final ValueSet fallback;

    /**
     * -1 means not yet computed. Each keys() call overwrites it with the count of distinct keys
     * across both layers. size() triggers keys() only while the value is negative, so later size()
     * calls return the count from the most recent keys() call.
     */
    public int cachedSize = -1;

    public LayeredValueSet(SparseArray data, ValueSet fallback) {
        values = data;
        this.fallback = fallback;
    }

    @Override
    public final Set keys() {
        int len = values.size();
        Set result = new HashSet();
        for (int i = 0; i < len; i++) {
            result.add(values.keyAt(i));
        }
        // Keys present in both layers count once because the set merges duplicates. For example,
        // local {1,2} and fallback {2,3} give {1,2,3} and a size of 3.
        if (fallback != null) {
            result.addAll(fallback.keys());
        }
        cachedSize = result.size();
        return result;
    }

    @Override
    public final int size() {
        if (cachedSize < 0) {
            keys();
        }
        return cachedSize;
    }

    @Override
    public final boolean isEmpty() {
        return (size() <= 0);
    }

    @Override
    public final boolean containsKey(int key) {
        int loc = values.indexOfKey(key);
        // A key absent locally is answered by the fallback. With no fallback, loc stays negative
        // and the result is false.
        if (loc < 0) {
            if (fallback != null) {
                return fallback.containsKey(key);
            }
        }
        return loc >= 0;
    }

    @Override
    public final int intValue(int key, int defaultValue) {
        Object v = values.get(key);
        // A local entry of the wrong type does not fall through to the fallback. If key 5 holds a
        // Long, intValue(5, -1) returns -1 even when the fallback has an int for 5.
        if (v == null && fallback != null){
            return fallback.intValue(key, defaultValue);
        }

        if (v instanceof ValueGetter){
            v = ((ValueGetter) v).get();
        }

        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    @Override
    public final int intValue(int key) {
        return intValue(key, 0);
    }

    @Override
    public final long longValue(int key, long defaultValue) {
        Object v = values.get(key);
        if (v == null && fallback != null){
            return fallback.longValue(key, defaultValue);
        }

        if (v instanceof ValueGetter){
            v = ((ValueGetter) v).get();
        }

        return v instanceof Long ? (Long) v : defaultValue;
    }

    @Override
    public final long longValue(int key) {
        return longValue(key, 0L);
    }

    @Override
    public final float floatValue(int key, float defaultValue) {
        Object v = values.get(key);
        if (v == null && fallback != null){
            return fallback.floatValue(key, defaultValue);
        }

        if (v instanceof ValueGetter){
            v = ((ValueGetter) v).get();
        }

        return v instanceof Float ? (Float) v : defaultValue;
    }

    @Override
    public final float floatValue(int key) {
        return floatValue(key, 0.0F);
    }

    /**
     * This getter has no default parameter. A missing or non-Double value yields 0.0, and the
     * fallback is asked through its own one-argument doubleValue.
     */
    @Override
    public final double doubleValue(int key) {
        Object v = values.get(key);
        if (v == null && fallback != null){
            return fallback.doubleValue(key);
        }

        if (v instanceof ValueGetter){
            v = ((ValueGetter) v).get();
        }

        return v instanceof Double ? (Double) v : 0.0D;
    }

    @Override
    public final String stringValue(int key, String defaultValue) {
        Object v = values.get(key);
        if (v == null && fallback != null){
            return fallback.stringValue(key, defaultValue);
        }

        if (v instanceof ValueGetter){
            v = ((ValueGetter) v).get();
        }

        return v instanceof String ? (String) v : defaultValue;
    }

    @Override
    public final String stringValue(int key) {
        return stringValue(key, null);
    }

    @Override
    public final boolean booleanValue(int key, boolean defaultValue) {
        Object v = values.get(key);
        if (v == null && fallback != null){
            return fallback.booleanValue(key, defaultValue);
        }

        if (v instanceof ValueGetter){
            v = ((ValueGetter) v).get();
        }

        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    @Override
    public final boolean booleanValue(int key) {
        return booleanValue(key, false);
    }

    @Override
    public final Object objectValue(int key, Class valueType) {
        Object v = values.get(key);
        if (v == null) {
            if (fallback != null) {
                return fallback.objectValue(key, valueType);
            }
            return null;
        }

        if (v instanceof ValueGetter){
            v = ((ValueGetter) v).get();
        }

        // isInstance accepts any subtype of valueType and rejects null, so a ValueGetter that
        // yields null gives null.
        if (valueType.isInstance(v)) {
            return v;
        }
        return null;
    }

    @Override
    public final Object[] arrayValue(int key, Class valueItemType) {
        Object v = values.get(key);
        if (v == null) {
            if (fallback != null) {
                return fallback.arrayValue(key, valueItemType);
            }
            return null;
        }

        // The stored object is checked as it is, without calling a ValueGetter. It is returned
        // only as an array whose component type is assignable to valueItemType. For example, a
        // stored String[] requested with Object.class is returned, while the same array requested
        // with Integer.class gives null.
        Class cls = v.getClass();
        if (cls.isArray() && valueItemType.isAssignableFrom(cls.getComponentType())) {
            return (Object[]) v;
        }

        return null;
    }

}
