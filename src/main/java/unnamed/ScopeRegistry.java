/*
 * Keeps the callbacks registered for each RegistrationKind, in registration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

public final class ScopeRegistry {
    public final EnumMap<RegistrationKind, List<TaggedCallback>> callbacks = new EnumMap<>(RegistrationKind.class);

    public synchronized void register(RegistrationKind kind, TaggedCallback callback) {
        callbacks.computeIfAbsent(kind, k -> new ArrayList<>()).add(callback);
    }
}
