/*
 * Builds the Play services client behind an API descriptor; kind tells which API: 2 the
 * notification-telemetry client, 3 the client-telemetry client (from its TelemetryLoggingOptions),
 * 4 the cloud-messaging client. The connection callbacks the served GoogleApiManager hands over
 * are forwarded through one Listener.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class ClientSettings extends Api.AbstractClientBuilder {
    // The first commit names the service id of the telemetry client only (270, in its ServiceClient);
    // the cloud-messaging and notification-telemetry clients ask for any service.
    static final int ANY_SERVICE = -1;

    public final byte kind;

    public ClientSettings(byte kind) {
        this.kind = kind;
    }

    @Override
    public Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings settings,
                                  Object options, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        Listener listener = new Listener(callbacks, failedListener);
        switch (kind) {
            case 2:
                return new ClientNotificationTelemetryClient(context, looper, ANY_SERVICE, null, listener, listener);
            case 3:
                return new TelemetryClient.ServiceClient(context, looper, settings, (TelemetryLoggingOptions) options, listener, listener);
            case 4:
                return new CloudMessagingClient2(context, looper, ANY_SERVICE, new FabHolder(settings), listener, listener);
            default:
                return super.buildClient(context, looper, settings, options, callbacks, failedListener);
        }
    }

    /** Hands the client's connection events on to the callbacks of the served GoogleApiManager. */
    static final class Listener implements ConnectionListenerAdapter, ConnectionListener, ConnectedListener, ConnectionFailedListener {
        final ConnectionCallbacks callbacks;
        final OnConnectionFailedListener failedListener;

        Listener(ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
            this.callbacks = callbacks;
            this.failedListener = failedListener;
        }

        @Override
        public void onConnected(Bundle bundle) {
            callbacks.onConnected(bundle);
        }

        @Override
        public void onConnectionSuspended(int cause) {
            callbacks.onConnectionSuspended(cause);
        }

        @Override
        public void onConnectionFailed(ConnectionResult result) {
            failedListener.onConnectionFailed(result);
        }
    }
}
