/*
 * What the location map is fed from: the owner whose location stream the map's overlay follows.
 */
package unnamed;

import cx.ring.service.LocationSharingService;

public final class MapState {
    public final LocationSharingService owner;

    public MapState(LocationSharingService owner) {
        this.owner = owner;
    }
}
