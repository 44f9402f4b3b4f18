/*
 * State of a connection to a peer device, as the daemon reports it.
 */
package unnamed;

public enum DeviceStatus {
    Connected, TLS, ICE, Connecting, Waiting
}
