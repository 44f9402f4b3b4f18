/*
 * Client for the Google Play services client-notification telemetry service. It gives the base
 * class the service interface descriptor, the start action used to bind, and the features it
 * requires, and it turns the bound binder into a TelemetryServiceProxy. The constructor passes the
 * context, looper, id, settings and listeners to the base class unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class ClientNotificationTelemetryClient extends com.google.android.gms.common.internal.a {
    public ClientNotificationTelemetryClient(Context context, Looper looper, int id, TransferListener settings, ConnectedListener connectedListener, ConnectionFailedListener failedListener) {
        super(context, looper, id, settings, connectedListener, failedListener);
    }

    // Returns the local service when in-process, else a proxy for the remote binder.
    @Override
    public final IInterface a(IBinder binder) {
        // A null binder gives no interface instead of a proxy.
        if (binder == null) {
            return null;
        } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientNotificationTelemetryService");
            // A local interface that is already a TelemetryServiceProxy is reused. Anything else,
            // including no local interface, gets a new proxy over the binder with the same
            // descriptor.
            return (IInterface)(local instanceof TelemetryServiceProxy ? (TelemetryServiceProxy)local : new TelemetryServiceProxy(binder, "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService"));
        }
    }

    @Override
    public final Feature[] d() {
        return AbstractFlowable.TELEMETRY_FEATURES;
    }

    @Override
    public final int f() {
        return 253600000;
    }

    @Override
    public final String i() {
        // Must match the descriptor queried in a(), so the local and remote lookups name the same
        // interface.
        return "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService";
    }

    @Override
    public final String j() {
        return "com.google.android.gms.common.telemetry.notification.service.START";
    }

    @Override
    public final boolean k() {
        return true;
    }
}
