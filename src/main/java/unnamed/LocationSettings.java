/*
 * How often location updates are wanted: the interval between them and the smallest distance
 * that counts as a move.
 */
package unnamed;

public final class LocationSettings {
    public final long intervalMillis;
    public final float minDistanceMeters;

    public LocationSettings(long intervalMillis, float minDistanceMeters) {
        this.intervalMillis = intervalMillis;
        this.minDistanceMeters = minDistanceMeters;
    }
}
