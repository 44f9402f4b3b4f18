/*
 * One device of an account as the device list shows it: its id, its name and the time of its
 * last sync in seconds (0 or less when unknown). BY_NAME orders entries by name, ignoring case.
 */
package unnamed;

import java.util.Comparator;

public final class DeviceEntry {
    public static final Comparator<DeviceEntry> BY_NAME =
            (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a.name != null ? a.name : "", b.name != null ? b.name : "");

    public final String id;
    public final String name;
    public final long lastSync;

    public DeviceEntry(String id, String name, long lastSync) {
        this.id = id;
        this.name = name;
        this.lastSync = lastSync;
    }
}
