/*
 * Forwards each camera frame to native capture, taking only the newest image from the reader. The
 * frame is passed to JamiService.captureVideoFrame with the session's nativeId and rotation. A
 * null result, meaning no new image, is ignored.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;

import net.valdedor.daemon.JamiService;

public final class CaptureImageListener implements ImageReader.OnImageAvailableListener {
    public final VideoCaptureSession session;

    public CaptureImageListener(VideoCaptureSession videoCaptureSession) {
        this.session = videoCaptureSession;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        String tag = CameraService.TAG;
        Image imageAcquireLatestImage = imageReader.acquireLatestImage();
        if (imageAcquireLatestImage != null) {
            VideoCaptureSession session = this.session;
            JamiService.captureVideoFrame(session.nativeId, imageAcquireLatestImage, session.rotation);
            // Closing hands the buffer back to the reader, which can hold only a limited number of
            // open images.
            imageAcquireLatestImage.close();
        }
    }
}
