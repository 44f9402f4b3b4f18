/*
 * Value wrapper whose equality, hash and string form all delegate to the wrapped result. equals
 * and hashCode throw NullPointerException when that result is null.
 */
package unnamed;

public final class OutputResult {
    public final Object result;

    public OutputResult(Object result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof OutputResult) {
            return this.result.equals(((OutputResult) obj).result);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "OutputResult(result=" + this.result + ")";
    }
}
