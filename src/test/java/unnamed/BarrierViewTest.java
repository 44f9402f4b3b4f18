/*
 * Lays out a ConstraintLayout holding two children 100 and 150 wide and a BarrierView that
 * references both. It then checks where a view constrained after the barrier lands, and how the
 * barrier converts a dp margin to pixels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BarrierViewTest {
    /**
     * Adds a view of the given width and 10 high, pinned to the parent's start and top, with a
     * generated id the barrier can reference.
     */
    private static View child(ConstraintLayout parent, int width) {
        View view = new View(parent.getContext());
        view.setId(View.generateViewId());
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, 10);
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        parent.addView(view, params);
        return view;
    }

    @Test
    public void endBarrierFollowsTheWidestReferencedViewAndTheDpMarginIsRounded() {
        Context context = RuntimeEnvironment.getApplication();
        ConstraintLayout parent = new ConstraintLayout(context);
        View narrow = child(parent, 100);
        View wide = child(parent, 150);

        BarrierView barrier = new BarrierView(context);
        barrier.setId(View.generateViewId());
        // Type 6 (end) becomes a right barrier in a left-to-right layout.
        barrier.setType(6);
        barrier.setReferencedIds(new int[] {narrow.getId(), wide.getId()});
        // The barrier gets zero-size params, because its position comes from the views it
        // references.
        parent.addView(barrier, new ConstraintLayout.LayoutParams(0, 0));

        View after = new View(context);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(20, 10);
        params.startToEnd = barrier.getId();
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        parent.addView(after, params);

        parent.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 500, 500);
        // The wider child ends at 150, so the view after the barrier starts there; the barrier
        // itself reports GONE.
        assertEquals(150, after.getLeft());
        assertEquals(View.GONE, barrier.getVisibility());

        float density = context.getResources().getDisplayMetrics().density;
        barrier.setDpMargin(10);
        // The margin is 10 dp times density, rounded half up: a density of 2.75 gives 27.5 + 0.5 =
        // 28.
        assertEquals((int) (10 * density + 0.5f), barrier.getMargin());
    }
}
