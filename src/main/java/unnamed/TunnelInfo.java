/*
 * An active tunnel to a peer's service, as the daemon lists it (getActiveTunnels): the local port it
 * listens on (0 when unknown), its id, the account and peer, and the service's id, name and scheme.
 */
package unnamed;

public final class TunnelInfo {
    public final int localPort;
    public final String id;
    public final String accountId;
    public final String peerUri;
    public final String serviceId;
    public final String serviceName;
    public final String scheme;

    public TunnelInfo(int localPort, String id, String accountId, String peerUri, String serviceId, String serviceName, String scheme) {
        this.localPort = localPort;
        this.id = id;
        this.accountId = accountId;
        this.peerUri = peerUri;
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.scheme = scheme;
    }
}
