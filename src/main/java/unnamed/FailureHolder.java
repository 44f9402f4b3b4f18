/*
 * A failed result: the exception a computation ended with, passed where a result value goes.
 */
package unnamed;

import java.io.Serializable;

public final class FailureHolder implements Serializable {
    public final Throwable exception;

    public FailureHolder(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FailureHolder && exception.equals(((FailureHolder) other).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
