/*
 * An item ranked by whether the source of its entry is ready.
 */
package unnamed;

public final class RankedItem {
    public final Entry entry;

    public RankedItem(Entry entry) {
        this.entry = entry;
    }

    /** What the item stands for, with the source it comes from. */
    public static final class Entry {
        public final ReadyCheck source;

        public Entry(ReadyCheck source) {
            this.source = source;
        }
    }

    /** A source that can tell whether it is ready. */
    public interface ReadyCheck {
        boolean isReady();
    }
}
