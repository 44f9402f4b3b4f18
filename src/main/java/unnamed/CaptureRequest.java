/*
 * One captured frame waiting to be turned into JPEG bytes, with the JPEG quality (0 to 100) the
 * capture asked for.
 */
package unnamed;

public final class CaptureRequest {
    public final ImageFrame frame;
    public final int quality;

    public CaptureRequest(ImageFrame frame, int quality) {
        this.frame = frame;
        this.quality = quality;
    }
}
