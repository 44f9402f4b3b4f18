/*
 * Why a camera request failed: whether the image was still captured, the reason code, and the
 * platform failure object when there is one (unwrapped by type).
 */
package unnamed;

public interface Metadata {
    Object getImageBuffer(ImageBuffer imageBuffer);

    boolean isImageCaptured();

    int getReason();
}
