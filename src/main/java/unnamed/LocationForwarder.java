/*
 * Hands location updates to a listener on the handler's thread. Every posted update carries token,
 * so cancel drops the ones still queued; a null handler drops updates.
 */
package unnamed;

import android.location.LocationListener;
import android.os.Handler;

public final class LocationForwarder {
    public final LocationListener listener;
    public Handler handler;
    public final Object token = new Object();

    public LocationForwarder(LocationListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    /** Drops queued updates and stops forwarding. */
    public void cancel() {
        Handler h = handler;
        handler = null;
        if (h != null) {
            h.removeCallbacksAndMessages(token);
        }
    }
}
