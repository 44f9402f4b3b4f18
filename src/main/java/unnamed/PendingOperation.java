/*
 * An operation that has started and whose outcome comes later: result is what it hands back
 * (a future of its outcome). release lets go of what it holds; the result is then dropped.
 */
package unnamed;

public final class PendingOperation {
    public Object result;

    public PendingOperation(Object result) {
        this.result = result;
    }

    public final void release() {
        result = null;
    }
}
