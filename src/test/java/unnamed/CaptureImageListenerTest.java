/*
 * Tests that CaptureImageListener takes the newest frame from an ImageReader and closes it. With
 * room for just one image, three frames in a row still leave the reader able to hand out a fourth.
 * When no frame is waiting, the listener does nothing and the reader stays empty.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureImageListenerTest {

    private static void drawFrame(ImageReader reader) {
        Surface surface = reader.getSurface();
        // Locking and posting an empty canvas queues one frame into the reader.
        Canvas canvas = surface.lockCanvas(null);
        surface.unlockCanvasAndPost(canvas);
    }

    /** Each frame is handed on and closed, so a reader holding one image keeps delivering. */
    @Test
    public void passesEachFrameOnAndHandsTheBufferBack() {
        // maxImages is 1, so a single image the listener left open would block later acquires.
        ImageReader reader = ImageReader.newInstance(64, 48, PixelFormat.RGBA_8888, 1);
        CaptureImageListener listener = new CaptureImageListener(new VideoCaptureSession("input-1", 90));
        for (int i = 0; i < 3; i++) {
            drawFrame(reader);
            listener.onImageAvailable(reader);
        }
        drawFrame(reader);
        Image image = reader.acquireLatestImage();
        assertNotNull(image);
        image.close();
    }

    @Test
    public void noNewImageIsIgnored() {
        ImageReader reader = ImageReader.newInstance(64, 48, PixelFormat.RGBA_8888, 1);
        // No frame is drawn first, so the reader has nothing to give.
        new CaptureImageListener(new VideoCaptureSession("input-1", 0)).onImageAvailable(reader);
        assertNull(reader.acquireLatestImage());
    }
}
