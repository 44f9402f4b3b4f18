/*
 * Tests the bitmap-backed resources and helpers around them. A BitmapBackedResource hands out its
 * bitmap, reports its class through e() and its byte size through d(), and gives the bitmap back
 * to its pool through b(). A drawable form wraps an inner bitmap resource and passes size and
 * release through to it. Also covered: a recycled bitmap has no size, LimitedInputStream stops at
 * its mark limit until reset, and GIF option keys carry defaults and compare by key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageResourceTest {
    @Test
    public void bitmapResourceReportsSizeAndGoesBackToItsPool() {
        List<Bitmap> pool = new ArrayList<>();
        Bitmap bitmap = Bitmap.createBitmap(10, 5, Bitmap.Config.ARGB_8888);
        BitmapBackedResource resource = BitmapBackedResource.of(pool::add, bitmap);
        assertSame(bitmap, resource.get());
        assertEquals(Bitmap.class, resource.e());
        // 10 × 5 pixels × 4 bytes per ARGB_8888 pixel = 200.
        assertEquals(200, resource.d());
        // Releasing hands the bitmap to the pool callback, here pool::add.
        resource.b();
        assertEquals(1, pool.size());
        // of returns null, not a resource, when given no bitmap.
        assertNull(BitmapBackedResource.of(pool::add, null));
    }

    @Test
    public void drawableResourceWrapsTheInnerBitmapAndDelegates() {
        List<Bitmap> pool = new ArrayList<>();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Resources res = RuntimeEnvironment.getApplication().getResources();
        BitmapBackedResource drawable = new BitmapBackedResource(res, new BitmapBackedResource(pool::add, bitmap));
        assertEquals(BitmapDrawable.class, drawable.e());
        assertSame(bitmap, ((BitmapDrawable) drawable.get()).getBitmap());
        // 4 × 4 × 4 bytes = 64, the inner bitmap's size, which the drawable reports.
        assertEquals(64, drawable.d());
        drawable.b();
        // Releasing the drawable returns the inner bitmap itself to the pool.
        assertSame(bitmap, pool.get(0));
    }

    @Test(expected = IllegalStateException.class)
    public void recycledBitmapHasNoSize() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        bitmap.recycle();
        // Asking for the size of a recycled bitmap throws IllegalStateException; the pool lambda
        // is never reached.
        new BitmapBackedResource((BitmapReusePool) b -> { }, bitmap).d();
    }

    @Test
    public void markLimitStopsReadsAndSkipsUntilReset() throws Exception {
        byte[] data = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        LimitedInputStream in = new LimitedInputStream(new WrappedInputStream(new ByteArrayInputStream(data)));
        // The mark limit is 3 bytes. Reading 2 leaves 1 available, and skip(5) moves only 1. Both
        // reads then return -1 although the source has 10 bytes. reset goes back to the mark and
        // lifts the limit, so 8 bytes come back starting at 1.
        in.mark(3);
        byte[] buffer = new byte[8];
        assertEquals(2, in.read(buffer, 0, 2));
        assertEquals(1, in.available());
        assertEquals(1, in.skip(5));
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(buffer, 0, 8));
        in.reset();
        assertEquals(8, in.read(buffer, 0, 8));
        assertEquals(1, buffer[0]);
    }

    @Test
    public void gifOptionsHaveTheirDefaults() {
        assertSame(DecodeMode.PREFER_ARGB_8888, GifOptionKeys.DECODE_FORMAT.defaultValue);
        assertEquals(Boolean.FALSE, GifOptionKeys.DISABLE_ANIMATION.defaultValue);
        // Keys compare equal by key alone: a key with a different default value still matches
        // DECODE_FORMAT.
        assertTrue(GifOptionKeys.DECODE_FORMAT.equals(OptionKey.of(DecodeMode.PREFER_RGB_565, GifOptionKeys.DECODE_FORMAT.key)));
        assertFalse(GifOptionKeys.DECODE_FORMAT.equals(GifOptionKeys.DISABLE_ANIMATION));
    }
}
