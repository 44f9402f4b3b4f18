/*
 * Thrown by a collector to stop the collection it runs in once it has what it needs; owner is
 * that collector, so the code that started the collection can tell its own stop from others.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class SuspendException extends CancellationException {
    public final transient Object owner;

    public SuspendException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
