/*
 * An entry identified by id; entries sort by id.
 */
package unnamed;

public final class f34 {
    public final int id;

    public f34(int id) {
        this.id = id;
    }
}
