/*
 * A map filled while mutable and then frozen: checkMutable fails once readOnly is set. size counts
 * its entries. EMPTY is the shared frozen empty map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Set;

public final class BuildableMap extends AbstractMap {
    public static final BuildableMap EMPTY = new BuildableMap();

    static {
        EMPTY.readOnly = true;
    }

    private final LinkedHashMap entries = new LinkedHashMap();
    public boolean readOnly;
    public int size;

    public void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        Object old = entries.put(key, value);
        size = entries.size();
        return old;
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        Object old = entries.remove(key);
        size = entries.size();
        return old;
    }

    @Override
    public Set entrySet() {
        return readOnly ? java.util.Collections.unmodifiableSet(entries.entrySet()) : entries.entrySet();
    }
}
