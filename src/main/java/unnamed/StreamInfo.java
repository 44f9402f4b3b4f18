/*
 * One media stream of a call: its id and whether it carries audio or video.
 */
package unnamed;

public final class StreamInfo {
    public final String id;
    public final MediaType type;

    public StreamInfo(String id, MediaType type) {
        this.id = id;
        this.type = type;
    }
}
