/*
 * An account's details, read by DeviceDetailKey; a detail that is not set reads as "".
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AccountDetails {
    public final HashMap<String, String> values = new HashMap<>();

    public AccountDetails(Map<String, String> details) {
        values.putAll(details);
    }

    public String get(DeviceDetailKey key) {
        String value = values.get(key.key);
        return value == null ? "" : value;
    }
}
