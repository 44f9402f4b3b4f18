/*
 * An empty read-only map: every lookup gives null. INSTANCE is the shared one.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class EmptyResult extends AbstractMap implements Serializable {
    public static final EmptyResult INSTANCE = new EmptyResult();

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
