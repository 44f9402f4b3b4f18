/*
 * Checks BottomSheetUpdater, which merges state requests for a BottomSheetBehavior into a single
 * callback posted on the sheet. It keeps the pending state and a posted flag. Requests made while
 * no sheet is laid out are dropped, and the flag clears when the callback runs.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetUpdaterTest {
    @Test
    public void requestsBeforeTheFrameShareOneCallbackAndKeepTheLastState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextThemeWrapper context = new ContextThemeWrapper(activity,
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        CoordinatorLayout parent = new CoordinatorLayout(context);
        View sheet = new View(context);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400);
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.setPeekHeight(100);
        params.setBehavior(behavior);
        parent.addView(sheet, params);
        activity.setContentView(parent);
        BottomSheetUpdater updater = new BottomSheetUpdater(behavior);

        // No laid-out sheet yet: nothing to post on, so the request is dropped.
        updater.requestState(BottomSheetBehavior.STATE_EXPANDED);
        assertFalse(updater.posted);
        // The state stays at 0, the int default, because the dropped request is not stored.
        assertEquals(0, updater.state);

        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 800);
        updater.requestState(BottomSheetBehavior.STATE_EXPANDED);
        // The second request replaces the pending state without posting a second callback.
        updater.requestState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        assertTrue(updater.posted);
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, updater.state);

        // The frame callback clears the flag; a sheet that is not settling keeps its state.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(updater.posted);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.getState());
    }
}
