/*
 * A single static LinkedHashMap, iterated in insertion order and shared by every caller, with no
 * locking of its own.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class RegistryHolder {
    public static final LinkedHashMap registry = new LinkedHashMap();
}
