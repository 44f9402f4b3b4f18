/*
 * Tests a wrapper that applies an inner bitmap Transformation to drawable resources under
 * Robolectric. wrapped builds an inner transformation that returns its given bitmap inside a
 * BitmapResource, or returns the incoming resource unchanged when it is given null, so each test
 * picks which case to drive. A changed result must come back as a BitmapDrawable around that
 * bitmap, and an unchanged result as the original resource. A drawable with no size passes through
 * when the boolean flag is false and makes the wrapper throw IllegalArgumentException when it is
 * true.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.RuntimeEnvironment;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableTransformationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Only the identity of this 2x2 bitmap is checked after the transform, never its pixels.
     */
    private final Bitmap scaled = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);

    /**
     * Wraps a drawable as a Resource that has nothing to release on recycle.
     */
    private static Resource of(Drawable drawable) {
        return new Resource() {
            @Override public Object get() { return drawable; }
            @Override public void recycle() { }
        };
    }

    private static Transformation wrapped(Bitmap result) {
        return new Transformation() {
            @Override
            public Resource transform(Context context, Resource resource, int width, int height) {
                return result == null ? resource : new BitmapResource(result, null);
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
            }
        };
    }

    @Test
    public void changedBitmapIsWrappedAndUnchangedOneKeepsTheOriginal() {
        Resource original = of(new ColorDrawable(0xff00ff00));
        Resource changed = new DrawableTransformation(wrapped(scaled), false).transform(context, original, 4, 4);
        assertSame(scaled, ((BitmapDrawable) changed.get()).getBitmap());

        // When the inner transformation hands back its input, the wrapper must return that same
        // original object rather than a new wrapper.
        assertSame(original, new DrawableTransformation(wrapped(null), false).transform(context, original, 4, 4));
    }

    @Test
    public void drawableWithoutSizeFailsOnlyWhenABitmapIsRequired() {
        // A ColorDrawable has no intrinsic size, and the requested size is 0x0 here, so there is
        // nothing to draw the colour into.
        Resource sizeless = of(new ColorDrawable(0));
        assertSame(sizeless, new DrawableTransformation(wrapped(scaled), false).transform(context, sizeless, 0, 0));
        try {
            new DrawableTransformation(wrapped(scaled), true).transform(context, sizeless, 0, 0);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("Unable to convert "));
        }
    }
}
