/*
 * A service an account exposes to its peers: its id (unique within the account), how it is
 * provided, and the name shown for it.
 */
package unnamed;

public final class ServiceInfo {
    public final String id;
    public final ServiceType type;
    public final String displayName;

    public ServiceInfo(String id, ServiceType type, String displayName) {
        this.id = id;
        this.type = type;
        this.displayName = displayName;
    }
}
