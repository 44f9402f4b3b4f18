/*
 * Adds a ProgressFragment to a container in a Robolectric-built activity and checks that its root
 * view is a ProgressBar placed directly in that container, 100 by 100 pixels and centred.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressFragmentTest {

    @Test
    public void showsAFixedSizeCentredBarInAnActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container needs an id because a fragment transaction adds a fragment by container
        // view id.
        container.setId(View.generateViewId());
        activity.setContentView(container);

        ProgressFragment fragment = new ProgressFragment();
        // commitNow runs the transaction at once, so the fragment's view exists when requireView
        // is called on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();

        View view = fragment.requireView();
        assertTrue(view instanceof ProgressBar);
        assertEquals(container, view.getParent());
        // The cast relies on the parent being the FrameLayout, which the assertion above has just
        // checked.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(100, params.width);
        assertEquals(100, params.height);
        assertEquals(Gravity.CENTER, params.gravity);
    }
}
