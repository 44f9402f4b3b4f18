/*
 * A StateResult carrying its cause. The getClass() call rejects a null error early.
 */
package unnamed;

public final class ErrorResult extends StateResult {
    public final Throwable cause;

    /** An error result at the lowest level, 0. */
    public ErrorResult(Throwable error) {
        this(error, 0);
    }

    public ErrorResult(Throwable error, int i) {
        super(i);
        error.getClass();
        this.cause = error;
    }
}
