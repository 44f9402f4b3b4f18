/*
 * Lifecycle states a connection can be in, from pending to closed.
 */
package unnamed;

public enum ConnectionState {
    PENDING,
    CREATING,
    CREATED,
    CLOSING,
    CLOSED;
}
