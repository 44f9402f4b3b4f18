/*
 * Tracks whether the device has a network. register hooks a NetworkChangeCallback to the
 * system's default network; onConnectivityChanged records the new state and, only when it
 * differs from the old one, tells every listener.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ConnectivityMonitor {
    public final ArrayList<Consumer<Boolean>> listeners = new ArrayList<>();
    public boolean connected;

    public void register(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        manager.registerDefaultNetworkCallback(new NetworkChangeCallback(this));
    }

    public void onConnectivityChanged(boolean connected) {
        if (this.connected == connected) {
            return;
        }
        this.connected = connected;
        for (Consumer<Boolean> listener : new ArrayList<>(this.listeners)) {
            listener.accept(connected);
        }
    }
}
