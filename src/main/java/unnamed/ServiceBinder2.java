/*
 * Keeps the services it has bound: bind records binder and has bindAction bind it.
 */
package unnamed;

import java.util.ArrayList;

public final class ServiceBinder2 {
    public final ArrayList<EventBinder1> bound = new ArrayList<>();

    public final synchronized void bind(EventBinder1 binder, Consumer3 bindAction) {
        bound.add(binder);
        bindAction.accept(binder);
    }
}
