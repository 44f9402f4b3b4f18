/*
 * Tracks the heartbeats the app's SDKs send for one app instance (its persistence key): where
 * they are kept (context), who consumes them, the user agent published with them and the
 * executor that writes them.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartbeatTracker {
    public final Context context;
    public final String persistenceKey;
    public final Set consumers;
    public final Provider userAgent;
    public final Executor executor;

    public HeartbeatTracker(Context context, String persistenceKey, Set consumers, Provider userAgent, Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgent = userAgent;
        this.executor = executor;
    }
}
