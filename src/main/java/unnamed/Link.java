/*
 * A request in the queue under an id: a later Link with the same id supersedes it. table is
 * completed when the request is done (or superseded).
 */
package unnamed;

public class Link implements Entry {
    public final String id;
    public final SparseTable table;

    public Link(String id, SparseTable table) {
        this.id = id;
        this.table = table;
    }

    @Override
    public String toString() {
        return "Link(" + id + ")";
    }
}
