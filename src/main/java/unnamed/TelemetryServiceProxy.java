/*
 * Proxy to the client-notification telemetry service binder; all behavior comes from
 * BaseBinderProxy.
 */
package unnamed;

import android.os.IBinder;

public final class TelemetryServiceProxy extends BaseBinderProxy {

    public TelemetryServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
