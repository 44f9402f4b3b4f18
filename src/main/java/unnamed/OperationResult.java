/*
 * Result of an account import step: its status and, on success, what it produced.
 */
package unnamed;

public final class OperationResult {
    public final OperationStatus status;
    public final Object payload;

    public OperationResult(OperationStatus status, Object payload) {
        this.status = status;
        this.payload = payload;
    }
}
