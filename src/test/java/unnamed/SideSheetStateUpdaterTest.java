/*
 * Puts a side sheet into a CoordinatorLayout inside a themed activity and checks how
 * SideSheetStateUpdater batches state requests. Requests made before the next frame share one
 * posted runnable and keep only the latest state as pending. Running the main looper executes that
 * runnable.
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

import com.google.android.material.sidesheet.SideSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SideSheetStateUpdaterTest {
    @Test
    public void updatesBeforeTheFrameShareOneRunnableAndKeepTheLastState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextThemeWrapper context = new ContextThemeWrapper(activity,
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        CoordinatorLayout parent = new CoordinatorLayout(context);
        View sheet = new View(context);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(300, ViewGroup.LayoutParams.MATCH_PARENT);
        // The behaviour is attached through the layout params, which is how CoordinatorLayout
        // links it to the sheet view.
        SideSheetBehavior behavior = new SideSheetBehavior();
        params.setBehavior(behavior);
        parent.addView(sheet, params);
        activity.setContentView(parent);
        SideSheetStateUpdater updater = new SideSheetStateUpdater(behavior);

        // No laid-out sheet yet: nothing to post on, so the update is dropped.
        updater.postStateUpdate(SideSheetBehavior.STATE_HIDDEN);
        assertFalse(updater.updatePosted);
        // pendingState keeps its default of 0 because the dropped request never stored its state.
        assertEquals(0, updater.pendingState);

        // Measuring and laying out the 800 by 400 parent gives the sheet a size, after which a
        // post can be made.
        parent.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 800, 400);
        // The state is captured before the requests so it can be compared after the runnable runs.
        int before = behavior.getState();
        updater.postStateUpdate(SideSheetBehavior.STATE_HIDDEN);
        updater.postStateUpdate(SideSheetBehavior.STATE_EXPANDED);
        // Two calls leave one posted flag; the second call only replaced the pending state.
        assertTrue(updater.updatePosted);
        assertEquals(SideSheetBehavior.STATE_EXPANDED, updater.pendingState);

        // The frame runnable clears the flag; a sheet that is not settling keeps its state.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(updater.updatePosted);
        assertEquals(before, behavior.getState());
    }
}
