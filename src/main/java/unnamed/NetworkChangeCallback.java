/*
 * Relays network changes to the main thread: onAvailable and onLost each post a kind-1
 * FlagRunnable carrying this callback, with true on availability and false on loss.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    public final ConnectivityMonitor callback;

    public NetworkChangeCallback(ConnectivityMonitor callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onAvailable(Network network) {
        FlagRunnable task = new FlagRunnable(this, true, (byte) 1);
        Handlers.main().post(task);
    }

    @Override
    public final void onLost(Network network) {
        FlagRunnable task = new FlagRunnable(this, false, (byte) 1);
        Handlers.main().post(task);
    }
}
