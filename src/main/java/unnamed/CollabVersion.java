/*
 * One saved version of a collaborative document, with the time it was saved in seconds.
 */
package unnamed;

public final class CollabVersion {
    public final long timestamp;

    public CollabVersion(long timestamp) {
        this.timestamp = timestamp;
    }
}
