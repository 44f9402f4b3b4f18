/*
 * What the camera reported for a completed frame: its result metadata.
 */
package unnamed;

public final class MediaItem {
    public final ResultMetadata metadata;

    public MediaItem(ResultMetadata metadata) {
        this.metadata = metadata;
    }
}
