/*
 * The event transport's work scheduler, which has the store's events uploaded later.
 */
package unnamed;

public class DeviceDetailsMapper {
    /** The play/pause icon of a media row, an ImageView; reset when playback completes. */
    public Object playIcon;
}
