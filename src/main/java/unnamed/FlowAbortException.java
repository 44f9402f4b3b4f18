/*
 * Thrown by a collector to stop the flow it collects early; owner is that collector, so only the
 * code that installed it swallows the exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient Object owner;

    public FlowAbortException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        // Used for control flow only, so no stack trace is recorded.
        return this;
    }
}
