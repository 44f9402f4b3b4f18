/*
 * Lets a RegistryListener receive values as a ValueListener: each value is passed straight on.
 */
package unnamed;

public final class ListenerAdapter implements ValueListener {
    public final byte kind;
    public final RegistryListener listener;

    public ListenerAdapter(RegistryListener listener, byte kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onEvent(Object value) {
        listener.accept(value);
    }
}
