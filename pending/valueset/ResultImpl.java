/*
 * Mutable Result holder whose public fields back the four getters directly. The no-argument
 * constructor starts as a failure with code -1 and no message or values.
 */
package valueset;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public final class ResultImpl implements Result {

    public boolean success;
    public int code;
    public String message;
    public ValueSet values;

    public ResultImpl() {
        success = false;
        code = -1;
        message = null;
        values = null;
    }

    public ResultImpl(boolean success, int code, String message, ValueSet values) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.values = values;
    }

    @Override
    public final boolean isSuccess() {
        return success;
    }

    @Override
    public final int code() {
        return code;
    }

    @Override
    public final String message() {
        return message;
    }

    @Override
    public final ValueSet values() {
        return values;
    }

    /**
     * When values is set, the copy shares the same ValueSet reference. When it is null, each call
     * builds a new empty set rather than reusing EMPTY, so two copies never share it.
     */
    public final ResultImpl copy() {
        ValueSet v = values;
        if (v == null) {
            // 保持对外值非空
            v = ValueSetBuilder.create().build();
        }
        return new ResultImpl(success, code, message, v);
    }
}
