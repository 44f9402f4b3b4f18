/*
 * What the twilight mode of PowerOrTwilightMonitor reads: the context whose location permissions
 * are checked, the location manager giving the last known location, and the cached TwilightState.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

public final class TwilightManager {
    public final Context context;
    public final LocationManager locationManager;
    public final TwilightState twilightState = new TwilightState();

    public TwilightManager(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }
}
