/*
 * The outcome of binding a Play services client to its service: the status code and resolution
 * bundle the service sent, with hooks that report success or a failed result to the client.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ServiceConnectionTask {
    public final com.google.android.gms.common.internal.a client;
    public final int statusCode;
    public final Bundle resolution;

    public ServiceConnectionTask(com.google.android.gms.common.internal.a client, int statusCode, Bundle resolution) {
        this.client = client;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public abstract boolean reportSuccess();

    public abstract void reportResult(ConnectionResult result);
}
