/*
 * Finds a DeviceDetailKey from the name the daemon gives it (DeviceDetailKey.Companion).
 */
package unnamed;

public final class KeyLookup {
    /** The key whose daemon name is key, or null when no DeviceDetailKey has that name. */
    public static DeviceDetailKey fromKey(String key) {
        for (DeviceDetailKey detailKey : DeviceDetailKey.values()) {
            if (detailKey.key.equals(key)) {
                return detailKey;
            }
        }
        return null;
    }
}
