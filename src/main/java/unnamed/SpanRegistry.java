/*
 * Which span factory styles each kind of Markdown node: put sets the factory of a node class,
 * replacing any earlier one.
 */
package unnamed;

import java.util.HashMap;

public final class SpanRegistry {
    public final HashMap<Class, Object> factories = new HashMap<>();

    public void put(Class nodeClass, Object factory) {
        this.factories.put(nodeClass, factory);
    }

    public Object get(Class nodeClass) {
        return this.factories.get(nodeClass);
    }
}
