/*
 * An InsetsHolder backed by a platform WindowInsets: system window insets are read from it, and the
 * root data set by WindowInsetsCompat.toWindowInsetsCompat is kept beside it. updateRootState turns
 * the root view's bounds and its window's visible frame into the root view's visible insets.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

import java.util.Objects;

/**
 * Wraps a platform WindowInsets and reports its system window insets as an androidx Insets, while
 * the setters record root state: root insets, root view, its bounds and system UI visibility.
 * updateRootState needs both copyRootViewBounds and setRootView called first; until both are set,
 * it leaves rootViewVisibleInsets unchanged. Equality and hashing use only the platform insets,
 * the computed visible insets and the visibility flags. The root view, its bounds and
 * rootWindowInsets are ignored.
 */
public class PlatformInsetsHolder extends InsetsHolder {
    public final WindowInsets platformInsets;
    public WindowInsetsCompat rootWindowInsets;
    public Rect rootViewBounds;
    public View rootView;
    public Insets rootViewVisibleInsets;
    public int systemUiVisibility;

    public PlatformInsetsHolder(WindowInsetsCompat host, WindowInsets insets) {
        super(host);
        this.platformInsets = insets;
    }

    @Override
    public Insets getSystemWindowInsets() {
        return Insets.of(
            platformInsets.getSystemWindowInsetLeft(),
            platformInsets.getSystemWindowInsetTop(),
            platformInsets.getSystemWindowInsetRight(),
            platformInsets.getSystemWindowInsetBottom()
        );
    }

    @Override
    public void setRootWindowInsets(WindowInsetsCompat rootInsets) {
        this.rootWindowInsets = rootInsets;
    }

    @Override
    public void copyRootViewBounds(View rootView) {
        // Only the size is copied, so left and top are always 0. updateRootState therefore
        // compares the visible frame against a rectangle anchored at the origin.
        this.rootViewBounds = new Rect(0, 0, rootView.getWidth(), rootView.getHeight());
    }

    @Override
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /** Root bounds 0,0-100,200 with a visible frame 0,24-100,150 give visible insets (0, 24, 0, 50). */
    @Override
    public void updateRootState() {
        // Without a root view or its bounds there is nothing to measure, so any earlier
        // rootViewVisibleInsets value is kept.
        if (rootView == null || rootViewBounds == null) {
            return;
        }
        Rect frame = new Rect();
        rootView.getWindowVisibleDisplayFrame(frame);
        // Each side is clamped at zero, so a frame reaching past the bounds yields no negative
        // inset. For example, frame.right 120 against bounds right 100 gives max(0, -20) = 0.
        rootViewVisibleInsets = Insets.of(
            Math.max(0, frame.left - rootViewBounds.left),
            Math.max(0, frame.top - rootViewBounds.top),
            Math.max(0, rootViewBounds.right - frame.right),
            Math.max(0, rootViewBounds.bottom - frame.bottom)
        );
    }

    @Override
    public void setSystemUiVisibility(int visibility) {
        this.systemUiVisibility = visibility;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlatformInsetsHolder)) {
            return false;
        }
        PlatformInsetsHolder that = (PlatformInsetsHolder) other;
        return Objects.equals(platformInsets, that.platformInsets)
            && Objects.equals(rootViewVisibleInsets, that.rootViewVisibleInsets)
            && systemUiVisibility == that.systemUiVisibility;
    }

    @Override
    public int hashCode() {
        return Objects.hash(platformInsets, rootViewVisibleInsets, systemUiVisibility);
    }
}
