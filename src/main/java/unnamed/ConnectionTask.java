/*
 * Work queued for one Play services connection (a ClientConnection, kept as connection).
 */
package unnamed;

public final class ConnectionTask {
    public final Object connection;

    public ConnectionTask(Object connection) {
        this.connection = connection;
    }
}
