/*
 * Wraps a platform ImageReader in ImageReaderAdapter and ReferenceCountedImageReader and checks
 * two behaviours. A close request is held off while an acquired image is still open. New-image
 * notices name the counting reader, not the platform one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.os.Looper;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ReferenceCountedImageReaderTest {

    /**
     * Locking and posting an empty canvas queues one frame on the reader's surface, enough for one
     * image to be acquired.
     */
    private static void drawFrame(ImageReader reader) {
        Surface surface = reader.getSurface();
        Canvas canvas = surface.lockCanvas(null);
        surface.unlockCanvasAndPost(canvas);
    }

    /** Closing waits for the last open frame; then the platform reader is closed. */
    @Test
    public void closesOnlyAfterLastImageIsClosed() {
        ImageReader platform = ImageReader.newInstance(64, 48, PixelFormat.RGBA_8888, 2);
        ReferenceCountedImageReader reader = new ReferenceCountedImageReader(new ImageReaderAdapter(platform));
        drawFrame(platform);
        Closeable2 first = reader.acquireLatestImage();
        assertNotNull(first);
        assertEquals(1, reader.acquiredCount);
        // Only one frame was drawn, so no further image is available and the count stays at 1.
        assertNull(reader.acquireNextImage());
        assertEquals(1, reader.acquiredCount);

        reader.markForClose();
        // After markForClose the platform reader is still open: acquiring returns null, because
        // the single frame is already taken, instead of throwing.
        assertNull(platform.acquireLatestImage());

        first.close();
        assertEquals(0, reader.acquiredCount);
        // Closing the last image drops the count to 0 and closes the platform reader, after which
        // acquiring from it throws IllegalStateException.
        assertThrows(IllegalStateException.class, platform::acquireLatestImage);
    }

    @Test
    public void newImageNoticeNamesTheCountingReader() {
        ImageReader platform = ImageReader.newInstance(64, 48, PixelFormat.RGBA_8888, 2);
        ReferenceCountedImageReader reader = new ReferenceCountedImageReader(new ImageReaderAdapter(platform));
        ArrayList<Object> sources = new ArrayList<>();
        // Runnable::run as executor delivers the notice on whatever thread posts it.
        reader.addListener(sources::add, Runnable::run);
        drawFrame(platform);
        // Idling the main looper lets the platform's new-image callback run before the list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sources.size());
        assertSame(reader, sources.get(0));
    }
}
