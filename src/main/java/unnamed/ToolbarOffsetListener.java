/*
 * Reacts to an AppBarLayout offset change by moving each child of a CollapsingToolbarLayout and
 * passing new values to the layout's h0 and i0. Children in mode 1 counter the offset within a
 * clamped range, children in mode 2 shift by the offset times a factor. The offset is stored in x0
 * first, since n3 below reads it back.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.CollapsingTextHelper;

import androidx.core.view.WindowInsetsCompat;

public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CollapsingToolbarLayout toolbar;

    public ToolbarOffsetListener(CollapsingToolbarLayout collapsingToolbarLayout) {
        this.toolbar = collapsingToolbarLayout;
    }

    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int x0) {
        final CollapsingToolbarLayout toolbar = this.toolbar;
        final CollapsingTextHelper i0 = (CollapsingTextHelper) LibraryFields.read(toolbar, "collapsingSubtitleHelper");
        final CollapsingTextHelper h0 = (CollapsingTextHelper) LibraryFields.read(toolbar, "collapsingTitleHelper");
        LibraryFields.write(toolbar, "currentOffset", x0);
        final WindowInsetsCompat insets = (WindowInsetsCompat) LibraryFields.read(toolbar, "lastInsets");
        int d;
        if (insets != null) {
            // Without A0 this value is 0; it is subtracted from the scroll range n below.
            d = insets.getSystemWindowInsetTop();
        }
        else {
            d = 0;
        }
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            final View child = toolbar.getChildAt(i);
            final CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams)child.getLayoutParams();
            final Object offsetHelper = LibraryFields.call(toolbar, "getViewOffsetHelper", View.class, child);
            final int a2 = layoutParams.getCollapseMode();
            if (a2 != 1) {
                if (a2 == 2) {
                    // Mode 2 shifts the child by the negated offset times layoutParams.b: offset
                    // -100 with b 0.5 gives 50.
                    LibraryFields.call(offsetHelper, "setTopAndBottomOffset", int.class, Math.round(-x0 * layoutParams.getParallaxMultiplier()));
                }
            }
            else {
                // Mode 1 counters the offset, clamped between 0 and the room left under the child:
                // height 300, its wu4's b 10, child height 50 and bottom margin 20 give a limit of
                // 220.
                LibraryFields.call(offsetHelper, "setTopAndBottomOffset", int.class, GeneralUtils.clampInt(-x0, 0, toolbar.getHeight() - (int) LibraryFields.read(offsetHelper, "layoutTop") - child.getHeight() - ((FrameLayout.LayoutParams)layoutParams).bottomMargin));
            }
        }
        LibraryFields.call(toolbar, "updateScrimVisibility");
        if (toolbar.getStatusBarScrim() != null && d > 0) {
            toolbar.postInvalidateOnAnimation();
        }
        final int n = toolbar.getHeight() - toolbar.getMinimumHeight() - d;
        final int n2 = toolbar.getHeight() - toolbar.getScrimVisibleHeightTrigger();
        // n3 is the range plus the stored offset, e.g. 150 + (-75) = 75.
        final int n3 = n + (int) LibraryFields.read(toolbar, "currentOffset");
        // The fraction is the offset's size over the range: offset -75 with n 150 gives 0.5.
        final float f = (float)Math.abs(x0) / (float)n;
        final float n4 = n2 / (float)n;
        final float min = Math.min(1.0f, n4);
        h0.setFadeModeStartFraction(min);
        h0.setCurrentOffsetY(n3);
        h0.setExpansionFraction(f);
        final float min2 = Math.min(1.0f, n4);
        i0.setFadeModeStartFraction(min2);
        i0.setCurrentOffsetY(n3);
        i0.setExpansionFraction(f);
    }
}
