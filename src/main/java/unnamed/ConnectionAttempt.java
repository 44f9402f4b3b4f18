/*
 * One attempt to connect a Play services client: listener is told when it fails.
 */
package unnamed;

public final class ConnectionAttempt {
    public final ConnectionFailedListener listener;

    public ConnectionAttempt(ConnectionFailedListener listener) {
        this.listener = listener;
    }
}
