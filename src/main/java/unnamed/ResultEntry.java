/*
 * The list entry a result is shown in: it holds the item, whose key names the row (e.g. in an
 * avatar cache).
 */
package unnamed;

public final class ResultEntry {
    /** Anything a row shows that can name itself by a key. */
    public interface Item {
        Object key();
    }

    public final Item item;

    public ResultEntry(Item item) {
        this.item = item;
    }
}
