/*
 * A topic subscriber: the app's configuration, the shared InstanceIdCache, the RPC client, the
 * context and the executor that runs its work, as TokenFetchTask gathers them.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class InstanceIdResult {
    public final Configuration2 configuration;
    public final InstanceIdCache cache;
    public final TokenProvider rpc;
    public final Context context;
    public final ScheduledExecutorService executor;

    public InstanceIdResult(Configuration2 configuration, InstanceIdCache cache, TokenProvider rpc, Context context,
                            ScheduledExecutorService executor) {
        this.configuration = configuration;
        this.cache = cache;
        this.rpc = rpc;
        this.context = context;
        this.executor = executor;
    }
}
