/*
 * One saved version in a document's history: when it was saved (seconds), its author and how many
 * edits it holds.
 */
package unnamed;

public final class HistoryEntry {
    public final String id;
    public final long timestamp;
    public final String authorId;
    public final int editCount;

    public HistoryEntry(String id, long timestamp, String authorId, int editCount) {
        this.id = id;
        this.timestamp = timestamp;
        this.authorId = authorId;
        this.editCount = editCount;
    }
}
