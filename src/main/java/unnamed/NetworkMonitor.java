/*
 * Whether the device's connectivity is being watched for the daemon: on while accounts are awake
 * in the background, so that they can reconnect.
 */
package unnamed;

public final class NetworkMonitor {
    public volatile boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
