/*
 * Reports a connection outcome to the client passed at construction, sending
 * ConnectionResult.RESULT_SUCCESS on success and the given result otherwise, both through
 * client.i.b.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionStatusTask extends ServiceConnectionTask {
    public final com.google.android.gms.common.internal.a client;

    @Override
    public final boolean reportSuccess() {
        this.client.i.b(ConnectionResult.RESULT_SUCCESS);
        // Success always returns true.
        return true;
    }

    @Override
    public final void reportResult(ConnectionResult result) {
        this.client.i.b(result);
        System.currentTimeMillis();
    }

    public ConnectionStatusTask(com.google.android.gms.common.internal.a client, int statusCode, Bundle resolution) {
        super(client, statusCode, resolution);
        this.client = client;
    }
}
