/*
 * Hands each posted event to every listener added, in the order they were added.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {
    public final CopyOnWriteArrayList<Consumer3> listeners = new CopyOnWriteArrayList<>();

    public final void add(Consumer3 listener) {
        listeners.add(listener);
    }

    public final void post(Object event) {
        for (Consumer3 listener : listeners) {
            listener.accept(event);
        }
    }
}
