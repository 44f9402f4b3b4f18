/*
 * Binds to the client-telemetry service named by its interface descriptor and start action,
 * passing 270 and both connection listeners to the superclass. a turns the service binder into a
 * ServiceBinderProxy; the other overrides return fixed values: the telemetry feature list, an
 * empty Bundle, a constant number and true.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class TelemetryClient extends com.google.android.gms.common.internal.a {
    public final TelemetryOptions telemetryOptions;

    public TelemetryClient(Context context, Looper looper, GmsClientSettings settings, TelemetryOptions telemetryOptions, ConnectionListenerAdapter connectedListener, ConnectionListenerAdapter failedListener) {
        super(context, looper, 270, settings, connectedListener, failedListener);
        this.telemetryOptions = telemetryOptions;
    }

    @Override
    public final IInterface a(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns a local object only when the binder lives in this process
        // and matches the descriptor; that object is reused if it is already a ServiceBinderProxy,
        // and otherwise the binder is wrapped in a new proxy.
        IInterface ii = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (ii instanceof ServiceBinderProxy) {
            return (ServiceBinderProxy) ii;
        }
        return new ServiceBinderProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    @Override
    public final Feature[] d() {
        return AbstractFlowable.TELEMETRY_FEATURES;
    }

    @Override
    public final Bundle e() {
        return new Bundle();
    }

    @Override
    public final int f() {
        return 203400000;
    }

    @Override
    public final String i() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String j() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean k() {
        return true;
    }
}
