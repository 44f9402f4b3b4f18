/*
 * Checks OffsetViewBehavior inside a real CoordinatorLayout. An offset set before layout is
 * applied when the child is first laid out, and the behavior applies its stored offset again after
 * each later layout. The empty subclass lets the test construct a behavior. layout measures and
 * places the parent at exactly 400×800, which lays out the child through the behavior.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OffsetViewBehaviorTest {
    static final class Behavior extends OffsetViewBehavior {
    }

    private static void layout(CoordinatorLayout parent) {
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 800);
    }

    @Test
    public void pendingOffsetIsAppliedOnFirstLayoutAndKeptAcrossLayouts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        View child = new View(activity);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
        Behavior behavior = new Behavior();
        params.setBehavior(behavior);
        parent.addView(child, params);

        assertEquals(0, behavior.getTopAndBottomOffset());
        // A pending offset is only stored; nothing moves until the next layout.
        behavior.pendingOffset = 30;
        layout(parent);
        assertEquals(30, child.getTop());
        assertEquals(30, behavior.getTopAndBottomOffset());
        // The first layout consumed the pending value: it moved into the helper's offset, and the
        // pending value went back to 0.
        assertEquals(0, behavior.pendingOffset);

        // A new layout puts the view back at 0; the behavior moves it by its offset again.
        child.requestLayout();
        layout(parent);
        assertEquals(30, child.getTop());
        // Bottom 130 is the child's 100px height on top of the kept offset of 30.
        assertEquals(130, child.getBottom());

        // Setting the offset it already has reports no change; a new value reports true and moves
        // the view at once, without a layout.
        assertFalse(behavior.offsetHelper.setTopAndBottomOffset(30));
        assertTrue(behavior.offsetHelper.setTopAndBottomOffset(-10));
        assertEquals(-10, child.getTop());
    }
}
