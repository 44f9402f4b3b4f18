/*
 * The shared empty map: holds nothing and equals any other empty map.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Set;

public final class EmptyEntries extends AbstractMap implements Serializable {
    public static final EmptyEntries INSTANCE = new EmptyEntries();

    private EmptyEntries() {
    }

    @Override
    public Set entrySet() {
        return EmptyKeys.INSTANCE;
    }
}
