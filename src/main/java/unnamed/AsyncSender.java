/*
 * Sender for LazyMode.PUBLICATION: several threads may run the supplier at once, but only the first
 * value stored is kept and returned to all of them. handler holds the value; it starts as the
 * MultiModeHandler.DEFAULT marker, meaning "not computed yet".
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AsyncSender implements Sender {
    private static final AtomicReferenceFieldUpdater<AsyncSender, Object> HANDLER =
            AtomicReferenceFieldUpdater.newUpdater(AsyncSender.class, Object.class, "handler");

    public volatile ValueSupplier supplier;
    public volatile Object handler;

    @Override
    public Object getValue() {
        Object current = handler;
        if (current != MultiModeHandler.DEFAULT) {
            return current;
        }
        ValueSupplier initializer = supplier;
        if (initializer != null) {
            Object computed = initializer.getItem();
            if (HANDLER.compareAndSet(this, MultiModeHandler.DEFAULT, computed)) {
                supplier = null;
                return computed;
            }
        }
        return handler;
    }

    @Override
    public boolean isInitialized() {
        return handler != MultiModeHandler.DEFAULT;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
