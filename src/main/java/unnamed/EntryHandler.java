/*
 * Handles one entry of a keyed map, under the schema key of that map.
 */
package unnamed;

import java.util.Map;

public interface EntryHandler {
    void handleEntry(SchemaKey key, Map.Entry entry);
}
