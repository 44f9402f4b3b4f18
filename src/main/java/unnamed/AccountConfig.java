/*
 * An account's details seen through their DeviceDetailKeys. It reads and writes the account's
 * own details map, so both views stay the same; a key that is absent reads as "". values maps
 * each key present in the details to its value.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class AccountConfig {
    public final Map<String, String> details;
    public final Map<DeviceDetailKey, String> values = new AbstractMap<DeviceDetailKey, String>() {
        @Override
        public Set<Entry<DeviceDetailKey, String>> entrySet() {
            Set<Entry<DeviceDetailKey, String>> entries = new LinkedHashSet<>();
            for (DeviceDetailKey key : DeviceDetailKey.values()) {
                String value = details.get(key.key);
                if (value != null) {
                    entries.add(new SimpleImmutableEntry<>(key, value));
                }
            }
            return entries;
        }
    };

    public AccountConfig(Map<String, String> details) {
        this.details = details;
    }

    public String get(DeviceDetailKey key) {
        String value = details.get(key.key);
        return value == null ? "" : value;
    }

    public void put(DeviceDetailKey key, String value) {
        details.put(key.key, value);
    }

    public void setString(DeviceDetailKey key, String value) {
        put(key, value);
    }

    /** Two-state values are kept as "true" or "false". */
    public void setBoolean(DeviceDetailKey key, boolean value) {
        put(key, value ? "true" : "false");
    }
}
