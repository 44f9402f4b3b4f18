/*
 * Answer to an asked endpoint change of a call: either way the change is no longer pending, and on
 * success the endpoint is the call's current one.
 */
package unnamed;

import android.os.OutcomeReceiver;
import android.telecom.CallEndpoint;
import android.telecom.CallEndpointException;
import android.util.Log;

public final class EndpointChangeReceiver implements OutcomeReceiver<Void, CallEndpointException> {
    public final CallConnection connection;
    public final String endpointId;
    public final CallEndpoint endpoint;

    public EndpointChangeReceiver(CallConnection connection, String endpointId, CallEndpoint endpoint) {
        this.connection = connection;
        this.endpointId = endpointId;
        this.endpoint = endpoint;
    }

    @Override
    public void onResult(Void result) {
        clearPending();
        connection.currentEndpoint = endpoint;
    }

    @Override
    public void onError(CallEndpointException error) {
        clearPending();
        Log.w("CallConnection", "Endpoint change to " + endpointId + " failed", error);
    }

    // A newer request for another endpoint stays pending.
    private void clearPending() {
        if (endpointId.equals(connection.pendingEndpointId)) {
            connection.pendingEndpointId = null;
        }
    }
}
