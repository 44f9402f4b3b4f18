/*
 * Tests AnchoredPopup against a real view tree: a 100 by 50 anchor in an activity's FrameLayout, a
 * two-item ArrayAdapter, and global-layout passes dispatched by hand. The popup stays shown while
 * the anchor is visible. It is dismissed once the anchor is GONE and does not come back
 * afterwards.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnchoredPopupTest {
    @Test
    public void popupFollowsItsAnchorAndIsDismissedWhenTheAnchorHides() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The AppCompat theme is set on the activity before any view is created from it.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(100, 50));
        activity.setContentView(root);
        // Idling the main looper runs the pending layout, so the anchor is attached and sized
        // before the popup is shown.
        shadowOf(Looper.getMainLooper()).idle();

        AnchoredPopup popup = new AnchoredPopup(activity);
        popup.setAnchorView(anchor);
        popup.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"one", "two"}));
        popup.show();
        assertTrue(popup.isShowing());

        // A layout pass with the anchor still shown keeps the popup.
        anchor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(popup.isShowing());

        anchor.setVisibility(View.GONE);
        // The popup reacts only when the global-layout event is dispatched, so the test fires it
        // by hand after each visibility change.
        anchor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertFalse(popup.isShowing());

        // The dismiss removed the layout listener: showing the anchor again does not bring the
        // popup back.
        anchor.setVisibility(View.VISIBLE);
        anchor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertFalse(popup.isShowing());
    }
}
