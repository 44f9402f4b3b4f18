/*
 * Gathers what plugins register while a Markdown rendering setup is built: entries maps a node
 * class to what handles it (kind 4: the visitors that render each node).
 */
package unnamed;

import java.util.HashMap;

public final class ConfigCollector {
    public final HashMap<Class, Object> entries = new HashMap<>();
    public final byte kind;

    public ConfigCollector(byte kind) {
        this.kind = kind;
    }
}
