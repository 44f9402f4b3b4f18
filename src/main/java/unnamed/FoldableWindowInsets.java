/*
 * Forwards bounding-rectangle queries to the platform WindowInsets, converting the library's type
 * mask with InsetsTypes.toPlatformType before each call. refresh does nothing, because every query
 * reads platformInsets directly.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class FoldableWindowInsets extends BaseInsetsImpl {
    public FoldableWindowInsets(WindowInsetsCompat holder, WindowInsets insets) {
        super(holder, insets);
    }

    @Override
    public void refresh() {
    }

    @Override
    public List<Rect> getBoundingRects(int typeMask) {
        return platformInsets.getBoundingRects(InsetsTypes.toPlatformType(typeMask));
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int typeMask) {
        return platformInsets.getBoundingRectsIgnoringVisibility(InsetsTypes.toPlatformType(typeMask));

    }
}
