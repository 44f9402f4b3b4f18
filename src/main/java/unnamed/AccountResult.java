/*
 * A set of stored account preferences: values kept under their ResultKey.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AccountResult {
    public final Map<ResultKey, Object> values = new LinkedHashMap<>();
    // Set on preferences that may no longer be changed, such as the empty set that replaces a
    // corrupt store.
    public final boolean frozen;

    public AccountResult() {
        this(false);
    }

    public AccountResult(boolean frozen) {
        this.frozen = frozen;
    }

    public final Map getValues() {
        return values;
    }

    public final void put(ResultKey key, Object value) {
        values.put(key, value);
    }

    /** Keeps loader under the key named name, in place of what was there. */
    public final void attach(Object loader, String name) {
        values.put(new ResultKey(name), loader);
    }
}
