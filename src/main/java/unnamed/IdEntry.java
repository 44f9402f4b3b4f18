/*
 * An entry identified by id; entries sort by id.
 */
package unnamed;

public final class IdEntry {
    public final int id;

    public IdEntry(int id) {
        this.id = id;
    }
}
