/*
 * Pairs an image operation with an optional integer parameter and compares and hashes by both
 * fields.
 */
package app.vision;

public final class AnalyzeOperation {
    /**
     * hashCode calls hashCode on this field without a null check, so it must not be null.
     */
    public final Object operation;
    public final Integer param;

    public AnalyzeOperation(ImageOperation operation, Integer param) {
        super();
        this.operation = operation;
        this.param = param;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyzeOperation)) {
            return false;
        }
        AnalyzeOperation that = (AnalyzeOperation) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.operation, that.operation)) {
            return false;
        }
        // areEqual treats two nulls as equal, so null params match when the operations match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.param, that.param)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.operation.hashCode();
        // A null param adds 0, so an operation hashing to h gives 31*h.
        result = 31 * result + (this.param == null ? 0 : this.param.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AnalyzeOperation(");
        sb.append("operation=").append(this.operation).append(", ");
        sb.append("param=").append(this.param);
        sb.append(")");
        return sb.toString();
    }
}
