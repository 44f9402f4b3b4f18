/*
 * Exercises ConstraintLayout2 with plain Views and a BarrierView as children. getConstraintSet
 * returns a map keyed by child id, so the tests add children, read the entries back, and remove a
 * child to see its entry go. Layout params come either from generateDefaultLayoutParams or from an
 * XML attribute set, and the tests compare the fields each path produces.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstraintLayout2Test {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a child carrying the given id and params; the id becomes the child's key in the
     * constraint set.
     */
    private static View child(Context context, int id, ConstraintLayoutParams params) {
        View view = new View(context);
        view.setId(id);
        view.setLayoutParams(params);
        return view;
    }

    @Test
    public void constraintSetHoldsOneEntryPerChildIdWithItsProperties() {
        ConstraintLayout2 layout = new ConstraintLayout2(context);
        assertEquals(View.GONE, layout.getVisibility());
        ConstraintLayoutParams params = (ConstraintLayoutParams) layout.generateDefaultLayoutParams();
        params.r0 = 0.5f;
        params.B0 = 12.0f;
        layout.addView(child(context, 7, params));
        BarrierView barrier = new BarrierView(context);
        barrier.setId(8);
        barrier.setType(2);
        barrier.setMargin(4);
        barrier.setReferencedIds(new int[]{7});
        barrier.setLayoutParams(layout.generateDefaultLayoutParams());
        layout.addView(barrier);

        ConstraintSetData set = layout.getConstraintSet();
        // Two entries: one for the View with id 7 and one for the barrier with id 8.
        assertEquals(2, set.d.size());
        ConstraintEntry entry = set.d.get(7);
        assertEquals(7, entry.viewId);
        // The 0.5 put into r0 is expected back as the entry's alpha and the 12.0 in B0 as
        // translationX, while scaleX keeps its default of 1.0.
        assertEquals(0.5f, entry.alpha, 0f);
        assertEquals(12.0f, entry.translationX, 0f);
        assertEquals(1.0f, entry.scaleX, 0f);
        // The barrier's type 2, margin 4 and referenced id 7 are expected in g0, h0 and j0, with
        // i0 at 1.
        ConstraintLayoutPart barrierLayout = set.d.get(8).d;
        assertEquals(1, barrierLayout.i0);
        assertEquals(2, barrierLayout.g0);
        assertEquals(4, barrierLayout.h0);
        assertArrayEquals(new int[]{7}, barrierLayout.j0);

        // A removed child's entry does not survive the next call.
        layout.removeView(barrier);
        assertFalse(layout.getConstraintSet().d.containsKey(8));
    }

    @Test
    public void childWithoutIdFailsWhileIdsAreForced() {
        ConstraintLayout2 layout = new ConstraintLayout2(context);
        layout.addView(child(context, View.NO_ID, (ConstraintLayoutParams) layout.generateDefaultLayoutParams()));
        try {
            // A child with View.NO_ID makes this call throw with the message checked below.
            layout.getConstraintSet();
            fail();
        } catch (RuntimeException expected) {
            assertEquals("All children of ConstraintLayout must have ids to use ConstraintSet", expected.getMessage());
        }
        // Once c is cleared on the layout's constraintSet, the same child no longer causes a throw
        // and is keyed under View.NO_ID, which is -1.
        layout.constraintSet.c = false;
        assertTrue(layout.getConstraintSet().d.containsKey(View.NO_ID));
    }

    @Test
    public void xmlAttributesOverrideOnlyTheDefaultsTheyName() {
        ConstraintLayout2 layout = new ConstraintLayout2(context);
        // layout_width and layout_height are given because the framework's attribute-set
        // LayoutParams constructor throws without them; only alpha and rotation are the values
        // under test.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "10px")
                .addAttribute(android.R.attr.layout_height, "10px")
                .addAttribute(android.R.attr.alpha, "0.25")
                .addAttribute(android.R.attr.rotation, "30")
                .build();
        ConstraintLayoutParams params = (ConstraintLayoutParams) layout.generateLayoutParams(attrs);
        // The 0.25 alpha is expected in r0 and the 30 rotation in u0.
        assertEquals(0.25f, params.r0, 0f);
        assertEquals(30.0f, params.u0, 0f);
        // Absent attributes keep the defaults, and s0 stays false without an elevation.
        assertFalse(params.s0);
        assertEquals(1.0f, params.x0, 0f);
        assertEquals(1.0f, params.y0, 0f);
    }
}
