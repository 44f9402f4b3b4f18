/*
 * The map's "my location" overlay (osmdroid's MyLocationNewOverlay). Positions come from a
 * TaggedDelegate of variant 7: its `primary` is the stream of Locations and its `secondary` the
 * DisposableBag that holds the subscription while the overlay follows the location.
 */
package unnamed;

import android.location.Location;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public final class LocationOverlay extends MyLocationNewOverlay {
    public LocationOverlay(TaggedDelegate provider, MapView mapView) {
        super(new StreamProvider(provider), mapView);
    }

    /** Starts following the location stream and drawing the position. */
    public void enable() {
        enableMyLocation();
    }

    static final class StreamProvider implements IMyLocationProvider {
        final TaggedDelegate source;
        Location lastLocation;

        StreamProvider(TaggedDelegate source) {
            this.source = source;
        }

        @Override
        public boolean startLocationProvider(IMyLocationConsumer consumer) {
            EventStream locations = (EventStream) source.primary;
            ((DisposableBag) source.secondary).add(locations.subscribe(item -> {
                lastLocation = (Location) item;
                consumer.onLocationChanged(lastLocation, this);
            }));
            return true;
        }

        @Override
        public void stopLocationProvider() {
            ((DisposableBag) source.secondary).clear();
        }

        @Override
        public Location getLastKnownLocation() {
            return lastLocation;
        }

        @Override
        public void destroy() {
            ((DisposableBag) source.secondary).dispose();
        }
    }
}
