/*
 * Checks WindowInsetsCompat against platform WindowInsets under Robolectric. Wrapping keeps the
 * system window edges readable and unwraps to the very same platform object. A view that is not
 * attached changes nothing, while null platform insets throw. inset replaces the edges,
 * insetsSubtract clamps at zero, and an empty holder unwraps to null. FoldableWindowInsets
 * forwards bounding rects for each type from the platform insets.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WindowInsetsCompatTest {
    /**
     * Builds platform insets with only the system window edges set, so each getter in the tests
     * reads back one of these four numbers.
     */
    private static WindowInsets platform(int left, int top, int right, int bottom) {
        return new WindowInsets.Builder()
                .setSystemWindowInsets(android.graphics.Insets.of(left, top, right, bottom))
                .build();
    }

    @Test
    public void wrapsPlatformInsetsAndUnwrapsTheSameObject() {
        WindowInsets platform = platform(1, 2, 3, 4);
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(platform, null);
        assertEquals(1, insets.getLeft());
        assertEquals(2, insets.getTop());
        assertEquals(3, insets.getRight());
        assertEquals(4, insets.getBottom());
        assertSame(platform, insets.toWindowInsets());
        // Two wrappers built from one platform object compare equal, so equality goes by the
        // wrapped insets, not by reference.
        assertEquals(insets, WindowInsetsCompat.toWindowInsetsCompat(platform, null));
    }

    @Test
    public void detachedViewAddsNoRootDataAndNullInsetsThrow() {
        View view = new View(RuntimeEnvironment.getApplication());
        WindowInsets platform = platform(0, 10, 0, 0);
        // A view made straight from the application context is not attached to any window, so
        // passing it must give the same result as passing no view.
        assertEquals(WindowInsetsCompat.toWindowInsetsCompat(platform, null),
                WindowInsetsCompat.toWindowInsetsCompat(platform, view));
        assertThrows(NullPointerException.class, () -> WindowInsetsCompat.toWindowInsetsCompat(null, view));
    }

    @Test
    public void insetSetsTheSystemWindowInsetsRatherThanSubtracting() {
        // The start is 5 on every edge; subtraction would give 5, -19, 5, 5, while the asserts
        // expect exactly 0, 24, 0, 0.
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(platform(5, 5, 5, 5), null)
                .inset(0, 24, 0, 0);
        assertEquals(0, insets.getLeft());
        assertEquals(24, insets.getTop());
        assertEquals(0, insets.getRight());
        assertEquals(0, insets.getBottom());
    }

    @Test
    public void insetsSubtractClampsEachEdgeAtZero() {
        // Edge by edge: 10-4 is 6, 3-5 clamps to 0, 2-1 is 1, 0-0 is 0.
        assertEquals(Insets.of(6, 0, 1, 0), WindowInsetsCompat.insetsSubtract(Insets.of(10, 3, 2, 0), 4, 5, 1, 0));
    }

    @Test
    public void holderWithoutPlatformInsetsUnwrapsToNull() {
        // The no-argument constructor holds no platform insets, so unwrapping gives null and the
        // edge getters read 0.
        assertNull(new WindowInsetsCompat().toWindowInsets());
        assertEquals(0, new WindowInsetsCompat().getTop());
    }

    @Test
    public void foldableInsetsForwardBoundingRectsWithThePlatformType() {
        List<Rect> rects = Collections.singletonList(new Rect(0, 0, 100, 24));
        WindowInsets platform = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.statusBars(), android.graphics.Insets.of(0, 24, 0, 0))
                .setBoundingRects(WindowInsets.Type.statusBars(), rects)
                .build();
        // The compat holder here is empty, so the rects can only come from the platform insets;
        // IME was never given rects and yields an empty list rather than null.
        FoldableWindowInsets insets = new FoldableWindowInsets(new WindowInsetsCompat(), platform);
        assertEquals(rects, insets.getBoundingRects(InsetsTypes.STATUS_BARS));
        assertTrue(insets.getBoundingRects(InsetsTypes.IME).isEmpty());
    }
}
