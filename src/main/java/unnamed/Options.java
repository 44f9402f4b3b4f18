/*
 * Presence of a contact as the daemon reports it: OFFLINE when no device of the contact is
 * reachable, AVAILABLE when one is known through the DHT, CONNECTED when a device is connected.
 */
package unnamed;

public enum Options {
    OFFLINE,
    AVAILABLE,
    CONNECTED
}
