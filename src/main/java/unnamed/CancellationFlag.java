/*
 * Set once to ask that a request be cancelled; whoever completes the request reads it.
 */
package unnamed;

public final class CancellationFlag {
    private volatile boolean requested;

    public void request() {
        requested = true;
    }

    public boolean isRequested() {
        return requested;
    }
}
