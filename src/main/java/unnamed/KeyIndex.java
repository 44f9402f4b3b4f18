/*
 * Index of recently used values kept in stored preferences (AccountResult): each value sits in
 * the set stored under one ResultKey, countKey holds how many values are kept in all, and
 * latestKey the value used last. CallbackDispatcher2 (kind 6) records a use; the helpers here find
 * and remove a value's entry.
 */
package unnamed;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class KeyIndex {
    public static final ResultKey countKey = new ResultKey("count");
    public static final ResultKey latestKey = new ResultKey("latest");

    private KeyIndex() {
    }

    /** The key whose set holds value, or null when no set does. */
    public static ResultKey findKeyFor(AccountResult result, String value) {
        for (Map.Entry<ResultKey, Object> entry : result.values.entrySet()) {
            Object stored = entry.getValue();
            if (stored instanceof Set && ((Set) stored).contains(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** Stores, in place of the set that holds value, a copy without it. */
    public static void removeFrom(AccountResult result, String value) {
        ResultKey key = findKeyFor(result, value);
        if (key != null) {
            HashSet copy = new HashSet((Set) result.values.get(key));
            copy.remove(value);
            result.put(key, copy);
        }
    }
}
