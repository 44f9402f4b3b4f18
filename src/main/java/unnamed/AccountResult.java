/*
 * A set of stored account preferences: values kept under their ResultKey.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AccountResult {
    public final Map<ResultKey, Object> values = new LinkedHashMap<>();
}
