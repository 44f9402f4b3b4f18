/*
 * Keeps the connection of each Play services API in use, by its key, and a handler on whose thread
 * their work and telemetry records are handled. Telemetry is on unless the root telemetry
 * configuration turns method invocation telemetry off.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.internal.RootTelemetryConfigManager;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GoogleApiManager {
    public final Map clients = new ConcurrentHashMap();
    public final Handler handler;

    public GoogleApiManager(Looper looper) {
        this.handler = new Handler(looper);
    }

    public final boolean isTelemetryEnabled() {
        RootTelemetryConfiguration config = RootTelemetryConfigManager.getInstance().getConfig();
        return config == null || config.getMethodInvocationTelemetryEnabled();
    }
}
