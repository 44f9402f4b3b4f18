/*
 * A barrier in the request queue: entries before the last marker are dropped and their results
 * follow the marker's table.
 */
package unnamed;

public class Marker implements Entry {
    public final SparseTable table;

    public Marker(SparseTable table) {
        this.table = table;
    }

    @Override
    public String toString() {
        return "Marker";
    }
}
