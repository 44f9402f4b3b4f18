/*
 * Checks which initial, background colour and placeholder each AvatarDrawable constructor picks,
 * and how setBounds sizes the bitmap cache, text layout and picture rectangles. It also checks how
 * update with a FilterResult changes the initial, status and invalidated flag. Each test builds
 * drawables on Robolectric's application context and asserts on their package-visible fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import cx.ring.R;

@RunWith(RobolectricTestRunner.class)
public class AvatarDrawableTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void contactAvatarShowsInitialOnColorFromIdAndFollowsProfile() {
        // MD5("alice") starts with '6', which selects the seventh palette entry.
        AvatarDrawable avatar = new AvatarDrawable(context, null, "alice", "alice", true, false);
        assertEquals("A", avatar.initials);
        assertEquals(context.getColor(R.color.teal_900), avatar.backgroundColor);
        assertNull(avatar.placeholder);

        avatar.setBounds(0, 0, 120, 80);
        // The cache is a square of the shorter side, so bounds of 120x80 give an 80x80 bitmap.
        Bitmap cache = avatar.bitmapBuffers[0];
        assertEquals(80, cache.getWidth());
        assertEquals(80, cache.getHeight());
        avatar.draw(new Canvas(Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888)));
        // Drawing clears invalidated, so the true value after update below shows that the update
        // asked for a redraw.
        assertEquals(false, avatar.invalidated);

        // The name inside EmptyResults replaces the initial with its upper-cased first letter:
        // "zoé" gives "Z".
        avatar.update(new FilterResult(null, new EmptyResults("zoé", null, null), null, Options.AVAILABLE));
        assertEquals("Z", avatar.initials);
        assertEquals(Options.AVAILABLE, avatar.status);
        assertEquals(true, avatar.invalidated);
    }

    @Test
    public void updatedAvatarShowsItsInitialAsAFreshOneWould() {
        AvatarDrawable fresh = new AvatarDrawable(context, null, "zoé", "alice", true, false);
        fresh.setBounds(0, 0, 100, 100);

        // A placeholder avatar that gets a name lays its initial out for its bounds.
        AvatarDrawable avatar = new AvatarDrawable(context, null, null, "alice", true, false);
        avatar.setBounds(0, 0, 100, 100);
        avatar.update(new FilterResult(null, new EmptyResults("zoé", null, null), null, Options.AVAILABLE));
        assertEquals("Z", avatar.initials);
        // The text size is 50 for a 100-pixel square, and the text position must equal that of an
        // avatar built with the name from the start.
        assertEquals(50f, avatar.textPaint.getTextSize(), 0f);
        assertEquals(fresh.textX, avatar.textX, 0f);
        assertEquals(fresh.textY, avatar.textY, 0f);

        // A cleared name falls back to the registered name, as the builder's title does.
        avatar.update(new FilterResult(null, new EmptyResults(null, null, null), "bob", Options.AVAILABLE));
        assertEquals("B", avatar.initials);
    }

    @Test
    public void unnamedContactWithoutIdGetsPlaceholderOnCyan() {
        // An empty name and a blank id leave no initial, so a placeholder is used instead.
        AvatarDrawable avatar = new AvatarDrawable(context, null, "", " ", false, false);
        assertNull(avatar.initials);
        assertNotNull(avatar.placeholder);
        assertEquals(context.getColor(R.color.cyan_A700), avatar.backgroundColor);
        avatar.setBounds(0, 0, 120, 80);
        // The placeholder gets a square of the shorter side, centred horizontally: (120 - 80) / 2
        // = 20 gives left 20 and right 100.
        assertEquals(new Rect(20, 0, 100, 80), avatar.placeholder.getBounds());
    }

    @Test
    public void picturesAreCroppedToFillAndTiledForGroups() {
        Bitmap wide = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        AvatarDrawable single = new AvatarDrawable(context, new ArrayList<>(Arrays.asList(wide)), "x", "x", false, false);
        single.setBounds(0, 0, 100, 100);
        // A single picture covers the square by cropping: 200x100 scaled to height 100 stays 200
        // wide and is shifted left by 50, giving -50 to 150.
        assertEquals(new RectF(-50, 0, 150, 100), single.bitmapRects[0]);

        AvatarDrawable group = new AvatarDrawable(context, new ArrayList<>(Arrays.asList(wide, wide, wide)), null, null, true, false);
        group.setBounds(0, 0, 100, 100);
        // With three pictures, the first takes the left half and the other two stack in the right
        // half.
        assertEquals(new RectF(0, 0, 50, 100), group.bitmapRects[0]);
        assertEquals(new RectF(50, 0, 100, 50), group.bitmapRects[1]);
        assertEquals(new RectF(50, 50, 100, 100), group.bitmapRects[2]);
        // The 200x100 picture keeps its centered part with the tile's shape: 50x100, then square.
        assertEquals(new Rect(75, 0, 125, 100), group.srcRects[0]);
        assertEquals(new Rect(50, 0, 150, 100), group.srcRects[1]);
    }
}
