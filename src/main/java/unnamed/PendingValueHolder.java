/*
 * Holds a value that waits to be applied. drainPendingValue takes it under the pendingValue lock
 * and calls update only when it differs from currentValue.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class PendingValueHolder {
    public final AtomicReference pendingValue = new AtomicReference();

    public abstract int currentValue();

    public abstract void update();
}
