/*
 * Checks that a MotionHelperView placed in a ConstraintLayout turns its referenced ids into views
 * through its parent when setProgress runs. The views come out in the order the ids were given,
 * and the progress value is stored. A second call with the same number of ids reuses the existing
 * array.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MotionHelperViewTest {
    @Test
    public void setProgressResolvesReferencedIdsThroughTheParentAndReusesTheArray() {
        Context context = RuntimeEnvironment.getApplication();
        ConstraintLayout parent = new ConstraintLayout(context);
        View first = new View(context);
        // Generated ids let the parent look each view up.
        first.setId(View.generateViewId());
        View second = new View(context);
        second.setId(View.generateViewId());
        parent.addView(first);
        parent.addView(second);
        MotionHelperView helper = new MotionHelperView(context);
        parent.addView(helper);

        // The ids are given in the reverse of the add order, which proves the result follows the
        // id array and not the order of the children.
        helper.setReferencedIds(new int[] {second.getId(), first.getId()});
        helper.setProgress(0.25f);
        assertEquals(0.25f, helper.getProgress(), 0f);
        assertArrayEquals(new View[] {second, first}, helper.referencedViews);

        // The reference is kept so the array's identity can be compared after the second call.
        View[] published = helper.referencedViews;
        helper.setReferencedIds(new int[] {first.getId(), second.getId()});
        helper.setProgress(1f);
        // Same count: the published array is rewritten in place.
        assertSame(published, helper.referencedViews);
        assertArrayEquals(new View[] {first, second}, published);
    }
}
