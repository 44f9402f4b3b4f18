/*
 * Held by an ObservableState in place of a value when its source failed: the error.
 */
package unnamed;

public final class FailedValue {
    public final Throwable error;

    public FailedValue(Throwable error) {
        this.error = error;
    }
}
