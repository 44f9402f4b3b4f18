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

public final class ToolbarOffsetListener implements OffsetListener {
    public final CollapsingToolbarLayout toolbar;

    public ToolbarOffsetListener(CollapsingToolbarLayout collapsingToolbarLayout) {
        this.toolbar = collapsingToolbarLayout;
    }

    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int x0) {
        final CollapsingToolbarLayout toolbar = this.toolbar;
        final jh0 i0 = toolbar.i0;
        final jh0 h0 = toolbar.h0;
        toolbar.x0 = x0;
        final bz4 insets = toolbar.A0;
        int d;
        if (insets != null) {
            // Without A0 this value is 0; it is subtracted from the scroll range n below.
            d = insets.d();
        }
        else {
            d = 0;
        }
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            final View child = toolbar.getChildAt(i);
            final kh0 layoutParams = (kh0)child.getLayoutParams();
            final wu4 offsetHelper = CollapsingToolbarLayout.b(child);
            final int a2 = layoutParams.a;
            if (a2 != 1) {
                if (a2 == 2) {
                    // Mode 2 shifts the child by the negated offset times layoutParams.b: offset
                    // -100 with b 0.5 gives 50.
                    offsetHelper.b(Math.round(-x0 * layoutParams.b));
                }
            }
            else {
                // Mode 1 counters the offset, clamped between 0 and the room left under the child:
                // height 300, its wu4's b 10, child height 50 and bottom margin 20 give a limit of
                // 220.
                CollapsingToolbarLayout.b(child).b(GeneralUtils.clampInt(-x0, 0, toolbar.getHeight() - CollapsingToolbarLayout.b(child).b - child.getHeight() - ((FrameLayout.LayoutParams)layoutParams).bottomMargin));
            }
        }
        toolbar.d();
        if (toolbar.o0 != null && d > 0) {
            toolbar.postInvalidateOnAnimation();
        }
        final int n = toolbar.getHeight() - toolbar.getMinimumHeight() - d;
        final int n2 = toolbar.getHeight() - toolbar.getScrimVisibleHeightTrigger();
        // n3 is the range plus the stored offset, e.g. 150 + (-75) = 75.
        final int n3 = n + toolbar.x0;
        // The fraction is the offset's size over the range: offset -75 with n 150 gives 0.5.
        final float f = (float)Math.abs(x0) / (float)n;
        final float n4 = n2 / (float)n;
        final float min = Math.min(1.0f, n4);
        h0.d = min;
        h0.e = Messages.lerp(1.0f, min, 0.5f, min);
        h0.f = n3;
        h0.A(f);
        final float min2 = Math.min(1.0f, n4);
        i0.d = min2;
        i0.e = Messages.lerp(1.0f, min2, 0.5f, min2);
        i0.f = n3;
        i0.A(f);
    }
}
