/*
 * An item together with the binder it is currently bound to (null when unbound).
 */
package unnamed;

public final class BoundItem {
    public final Object item;
    public ServiceBinder binding;

    public BoundItem(Object item) {
        this.item = item;
    }
}
