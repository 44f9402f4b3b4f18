/*
 * A list of callbacks, replaced as a whole; volatile, so every thread sees the latest list.
 */
package unnamed;

import java.util.List;

public final class CallbackRef {
    public volatile List callbacks;

    public CallbackRef(List callbacks) {
        this.callbacks = callbacks;
    }
}
