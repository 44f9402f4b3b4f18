/*
 * A queue entry that always moves to the front of the request queue, keeping the order among
 * primary markers.
 */
package unnamed;

public class PrimaryMarker implements Entry {
    @Override
    public String toString() {
        return "PrimaryMarker";
    }
}
