/*
 * Source of window layout updates: register starts delivering a context's layout to a callback
 * through the given executor, unregister stops delivering to that callback.
 */
package unnamed;

import android.content.Context;

public abstract class LayoutListenerBase {
    public abstract void register(Context context, CallbackExecutor executor, LayoutCallback callback);

    public abstract void unregister(LayoutCallback callback);
}
