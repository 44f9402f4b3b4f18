/*
 * Checks WindowFoldingUtils' conversion of window-extension display features into androidx.window
 * layout types for a 1000×2000 window. Only folding features with a known type and state, bounds
 * that span the full width or height, are not all zero and do not cover the whole window are kept.
 * Others are dropped from the list, and toFoldingInfo returns null for them.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Rect;

import androidx.core.view.WindowInsetsCompat;
import androidx.window.extensions.layout.DisplayFeature;
import androidx.window.extensions.layout.FoldingFeature;
import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.WindowMetrics;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowFoldingUtilsTest {
    /**
     * 1000 wide, 2000 tall and without insets; every feature's bounds are judged against this
     * window.
     */
    private final WindowMetrics window = new WindowMetrics(new Rect(0, 0, 1000, 2000), WindowInsetsCompat.CONSUMED);

    @Test
    public void keepsOnlyRecognisedFoldsSpanningTheWindow() {
        // A display feature that is not a FoldingFeature is dropped even though its bounds span
        // the width.
        DisplayFeature other = () -> new Rect(0, 1000, 1000, 1000);
        WindowLayoutInfo info = new WindowLayoutInfo(Arrays.asList(
                new FoldingFeature(new Rect(0, 1000, 1000, 1000), 1, 1),
                other,
                new FoldingFeature(new Rect(0, 1000, 500, 1000), 1, 1),
                new FoldingFeature(new Rect(490, 0, 510, 2000), 2, 2)));

        List<androidx.window.layout.DisplayFeature> kept = WindowFoldingUtils.toWindowInfo(window, info).getDisplayFeatures();

        // Of four features, the full-width fold and the full-height one remain; the plain feature
        // and the fold covering only x 0 to 500 are dropped.
        assertEquals(2, kept.size());
        androidx.window.layout.FoldingFeature fold = (androidx.window.layout.FoldingFeature) kept.get(0);
        assertEquals(new Rect(0, 1000, 1000, 1000), fold.getBounds());
        // Type 1 with state 1 maps to a FLAT fold that is not separating.
        assertEquals(androidx.window.layout.FoldingFeature.State.FLAT, fold.getState());
        assertFalse(fold.isSeparating());
        androidx.window.layout.FoldingFeature hinge = (androidx.window.layout.FoldingFeature) kept.get(1);
        // Type 2 with state 2 gives HALF_OPENED and separating.
        assertEquals(androidx.window.layout.FoldingFeature.State.HALF_OPENED, hinge.getState());
        assertTrue(hinge.isSeparating());
    }

    @Test
    public void unknownTypeOrStateEmptyOrWholeWindowBoundsGiveNull() {
        // Type 3 is not recognised, so the result is null.
        assertNull(WindowFoldingUtils.toFoldingInfo(window, new FoldingFeature(new Rect(0, 1000, 1000, 1000), 3, 1)));
        // State 3 is not recognised either.
        assertNull(WindowFoldingUtils.toFoldingInfo(window, new FoldingFeature(new Rect(0, 1000, 1000, 1000), 1, 3)));
        // A rect of all zeros is refused.
        assertNull(WindowFoldingUtils.toFoldingInfo(window, new FoldingFeature(new Rect(0, 0, 0, 0), 1, 1)));
        // Bounds equal to the whole window are refused too.
        assertNull(WindowFoldingUtils.toFoldingInfo(window, new FoldingFeature(new Rect(0, 0, 1000, 2000), 1, 1)));
    }
}
