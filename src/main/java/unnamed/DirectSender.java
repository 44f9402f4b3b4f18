/*
 * Sender for LazyMode.SYNCHRONIZED: the supplier runs at most once, under the sender's own lock,
 * and is dropped once the value is kept.
 */
package unnamed;

public final class DirectSender implements Sender {
    private ValueSupplier supplier;
    private volatile Object value = MultiModeHandler.DEFAULT;

    public DirectSender(ValueSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object getValue() {
        Object current = value;
        if (current != MultiModeHandler.DEFAULT) {
            return current;
        }
        synchronized (this) {
            current = value;
            if (current == MultiModeHandler.DEFAULT) {
                current = supplier.getItem();
                value = current;
                supplier = null;
            }
            return current;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != MultiModeHandler.DEFAULT;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
