/*
 * Thrown into a camera control's future when the control does not carry out the operation.
 */
package unnamed;

public final class OperationError extends Exception {
    public OperationError() {
        super("The camera control does not support this operation.");
    }
}
