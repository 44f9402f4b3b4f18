/*
 * Delivers one location to the forwarder's listener, unless the forwarder was cancelled after the
 * task was posted.
 */
package unnamed;

import android.location.Location;

public final class LocationDispatchTask implements Runnable {
    public final LocationForwarder forwarder;
    public final Location location;
    public final int kind;

    public LocationDispatchTask(LocationForwarder forwarder, Location location, int kind) {
        this.forwarder = forwarder;
        this.location = location;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (forwarder.handler != null) {
            forwarder.listener.onLocationChanged(location);
        }
    }
}
