/*
 * A registry kept under one name for several jobs:
 * - entries: the subscription currently registered under each key; a result delivered for a
 *   subscription that is no longer the registered one is dropped.
 * - listeners: each value listener with the Executor its events are delivered on, and value, the
 *   current value handed to a newly added observer.
 * The copy constructor starts with copies of another registry's maps and its value.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Registry {
    public final Map<String, Object> entries;
    public final Map<Object, Object> listeners;
    public Object value;
    public final byte kind;

    public Registry(byte kind) {
        this.kind = kind;
        this.entries = new HashMap<>();
        this.listeners = new LinkedHashMap<>();
    }

    public Registry(Registry other) {
        this.kind = other.kind;
        this.entries = new HashMap<>(other.entries);
        this.listeners = new LinkedHashMap<>(other.listeners);
        this.value = other.value;
    }
}
