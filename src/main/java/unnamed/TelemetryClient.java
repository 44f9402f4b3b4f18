/*
 * Holds the client-telemetry API descriptor, built once from a client key and a ClientSettings, and a
 * client that passes all its arguments unchanged to ApiClient. ServiceClient is the Play services
 * client that binds to the telemetry service.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryClient extends ApiClient {
    public static final Api API;

    static {
        Api.ClientKey defaults = new Api.ClientKey();
        unnamed.ClientSettings converter = new unnamed.ClientSettings((byte) 3);
        API = new Api("ClientTelemetry.API", converter, defaults);
    }

    public TelemetryClient(Context context, Api multiTypeHolder2, TelemetryLoggingOptions clientOptions, GoogleApi.Settings clientCallbacks) {
        super(context, multiTypeHolder2, clientOptions, clientCallbacks);
    }

    /**
     * Binds to the client-telemetry service named by its interface descriptor and start action,
     * passing 270 and both connection listeners to the superclass. a turns the service binder into a
     * ServiceBinderProxy; the other overrides return fixed values: the telemetry feature list, an
     * empty Bundle, a constant number and true.
     */
    public static final class ServiceClient extends com.google.android.gms.common.internal.a {
        public final TelemetryLoggingOptions telemetryOptions;

        public ServiceClient(Context context, Looper looper, ClientSettings settings, TelemetryLoggingOptions telemetryOptions, ConnectionListenerAdapter connectedListener, ConnectionListenerAdapter failedListener) {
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
}
