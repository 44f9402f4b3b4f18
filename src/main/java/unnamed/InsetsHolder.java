/*
 * What a WindowInsetsCompat holds: the insets data behind it. This base form carries no platform
 * insets, so every inset reads as zero; PlatformInsetsHolder and its API-level subclasses read a
 * platform WindowInsets instead. The root-view setters are hooks that only platform-backed holders use.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.core.graphics.Insets;

import java.util.Collections;
import java.util.List;

public class InsetsHolder {
    /** Insets with everything consumed, used below API 30. */
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat();

    public final WindowInsetsCompat host;

    public InsetsHolder(WindowInsetsCompat host) {
        this.host = host;
    }

    public Insets getSystemWindowInsets() {
        return Insets.NONE;
    }

    /** Keeps the insets of the root view this holder's view is attached under. */
    public void setRootWindowInsets(WindowInsetsCompat rootInsets) {
    }

    /** Copies the bounds of the root view. */
    public void copyRootViewBounds(View rootView) {
    }

    public void setRootView(View rootView) {
    }

    /** Derives the root-view data from what the setters above stored. */
    public void updateRootState() {
    }

    public void setSystemUiVisibility(int visibility) {
    }

    /** Re-reads data cached from the platform insets. */
    public void refresh() {
    }

    /** Bounding rectangles of the given insets types; none without platform insets. */
    public List<Rect> getBoundingRects(int typeMask) {
        return Collections.emptyList();
    }

    public List<Rect> getBoundingRectsIgnoringVisibility(int typeMask) {
        return Collections.emptyList();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsetsHolder)) {
            return false;
        }
        return getSystemWindowInsets().equals(((InsetsHolder) other).getSystemWindowInsets());
    }

    @Override
    public int hashCode() {
        return getSystemWindowInsets().hashCode();
    }
}
