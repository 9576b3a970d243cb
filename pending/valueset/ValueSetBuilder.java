/*
 * Mutable builder that collects values in a SparseArray keyed by int and wraps them, with an
 * optional fallback, in a LayeredValueSet. build() passes the same array rather than a copy, so
 * every set it builds shares storage with the builder and with the other built sets. The typed put
 * methods autobox their argument; float and double values can go in only through putObject.
 */
package valueset;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ValueSetBuilder {

    public final SparseArray values;
    public ValueSet fallback;

    /**
     * Shared empty set with no fallback, returned by DefaultBridge.values(). It is built from its
     * own zero-capacity array.
     */
    public static final LayeredValueSet EMPTY = ValueSetBuilder.createWithCapacity(0).build();

    public static final DefaultBridge DEFAULT_BRIDGE = new DefaultBridge();

    public ValueSetBuilder(SparseArray data) {
        this.values = data;
    }

    public ValueSetBuilder(SparseArray data, ValueSet valueSetFallback) {
        this.values = data;
        this.fallback = valueSetFallback;
    }

    public static final ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray());
    }

    public static final ValueSetBuilder createWithCapacity(int capacity) {
        return new ValueSetBuilder(new SparseArray(capacity));
    }

    public static final ValueSetBuilder createWithFallback(ValueSet valueSet) {
        return new ValueSetBuilder(new SparseArray(), valueSet);
    }

    public final LayeredValueSet build() {
        ValueSet fallbackSet = this.fallback;
        return new LayeredValueSet(this.values, fallbackSet);
    }

    public final void putInt(int key, int value) {
        // SparseArray.put replaces any earlier value under the same key, so the last put of any
        // type wins.
        values.put(key, value);
    }

    public final void putLong(int key, long value) {
        values.put(key, value);
    }

    public final void putString(int key, String value) {
        values.put(key, value);
    }

    public final void putBoolean(int key, boolean value) {
        values.put(key, value);
    }

    public final void putObject(int key, Object value) {
        values.put(key, value);
    }
}
