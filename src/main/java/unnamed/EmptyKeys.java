/*
 * The shared empty set: holds nothing and equals any other empty set.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class EmptyKeys extends AbstractSet implements Serializable {
    public static final EmptyKeys INSTANCE = new EmptyKeys();

    private EmptyKeys() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
