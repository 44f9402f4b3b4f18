/*
 * Markers kept in sparse arrays' value slots.
 */
package unnamed;

public final class ArrayMarkers {
    /** A removed slot, dropped when the array is next compacted. */
    public static final Object DELETED = new Object();

    private ArrayMarkers() {
    }
}
