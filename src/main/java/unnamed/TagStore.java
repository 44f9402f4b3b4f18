/*
 * The tags (name to value) that an app attached to a camera request.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class TagStore {
    public static final TagStore EMPTY = new TagStore(Collections.emptyMap());
    public final Map tags;

    public TagStore(Map tags) {
        this.tags = tags;
    }
}
