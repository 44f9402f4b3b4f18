/*
 * Sender for LazyMode.NONE: no locking, for use from one thread only. handler holds the value; it
 * starts as the MultiModeHandler.DEFAULT marker, meaning "not computed yet".
 */
package unnamed;

public final class SyncSender implements Sender {
    public ValueSupplier supplier;
    public Object handler;

    @Override
    public Object getValue() {
        if (handler == MultiModeHandler.DEFAULT) {
            handler = supplier.getItem();
            supplier = null;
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
