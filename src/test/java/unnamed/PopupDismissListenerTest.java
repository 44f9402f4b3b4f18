/*
 * Checks that an AnchoredPopup shown under an anchor view closes when the anchor becomes GONE.
 * Once closed, it is not reopened when the anchor becomes visible again and is laid out once more.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupDismissListenerTest {
    @Test
    public void dismissedPopupStopsFollowingTheAnchorsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        // The anchor gets a fixed 100 by 50 size, so it has real bounds after layout for the popup
        // to attach to.
        root.addView(anchor, new FrameLayout.LayoutParams(100, 50));
        activity.setContentView(root);
        // Runs the first layout pass, so the anchor is attached and measured before show.
        shadowOf(Looper.getMainLooper()).idle();
        AnchoredPopup popup = new AnchoredPopup(activity);
        // The two-item adapter gives the popup content to show.
        popup.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        popup.setAnchorView(anchor);
        popup.show();
        assertTrue(popup.isShowing());

        // The anchor going away dismisses the popup on the next layout pass.
        anchor.setVisibility(View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());

        // Once dismissed, the anchor's layout no longer reaches the popup.
        anchor.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
    }
}
