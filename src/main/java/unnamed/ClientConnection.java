/*
 * The connection of one Play services API: its bound client, and how many method invocations it
 * has logged for telemetry.
 */
package unnamed;

public final class ClientConnection {
    public final com.google.android.gms.common.internal.a client;
    public int invocationCount;

    public ClientConnection(com.google.android.gms.common.internal.a client) {
        this.client = client;
    }

    /** Starts a new telemetry period for the connection: no invocation is logged in it yet. */
    public void refresh() {
        invocationCount = 0;
    }
}
