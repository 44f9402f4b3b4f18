/*
 * The views of LocationMapFragment: just the map, which is also the root.
 */
package unnamed;

import android.content.Context;

import org.osmdroid.views.MapView;

public final class MapBinding {
    public final MapView map;

    public MapBinding(MapView map) {
        this.map = map;
    }

    public static MapBinding create(Context context) {
        return new MapBinding(new MapView(context));
    }

    public MapView getRoot() {
        return map;
    }
}
