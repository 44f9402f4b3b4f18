/*
 * The event transport's work scheduler, which has the store's events uploaded later.
 */
package unnamed;

public class DeviceDetailsMapper {
    /** The play/pause icon of a media row, an ImageView; reset when playback completes. */
    public Object playIcon;
    /** The transports whose stored events are due for upload, each with its attempt number. */
    public final java.util.LinkedHashMap<TransportInfo, Integer> scheduledUploads = new java.util.LinkedHashMap<>();

    /** Has context's stored events uploaded later; force replaces an upload already scheduled. */
    public final synchronized void upload(TransportInfo context, int attempt, boolean force) {
        if (force || !scheduledUploads.containsKey(context)) {
            scheduledUploads.put(context, attempt);
        }
    }
}
