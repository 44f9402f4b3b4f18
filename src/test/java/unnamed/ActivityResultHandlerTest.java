/*
 * Tests an ActivityResultHandler built with code 1 on an import screen: an OK result starts
 * HomeActivity, and a cancelled result starts nothing. The screen is added as a fragment to a
 * plain FragmentActivity, kept in a field so the started intent can be read from that activity's
 * shadow. AppLog is started inside each test and its log service cleared afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import cx.ring.client.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultHandlerTest {
    private FragmentActivity activity;

    private ImportViewModel shownImportScreen() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImportViewModel fragment = new ImportViewModel();
        // commitNow attaches the fragment before the handler runs, so the handler can start an
        // activity from it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "import").commitNow();
        return fragment;
    }

    @After
    public void stopLog() {
        AppLog.mLogService = null;
    }

    @Test
    public void linkedDeviceResultOkOpensHome() {
        AppLog.start();
        ImportViewModel fragment = shownImportScreen();

        // The result is handed straight to the handler, with no launcher involved.
        new ActivityResultHandler(fragment, (byte) 1).onActivityResult(new ActivityResult(Activity.RESULT_OK, new Intent()));

        // The shadow records the intent the activity started, and its component names the screen
        // that opened.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void linkedDeviceResultCanceledStaysPut() {
        AppLog.start();
        ImportViewModel fragment = shownImportScreen();

        new ActivityResultHandler(fragment, (byte) 1).onActivityResult(new ActivityResult(Activity.RESULT_CANCELED, null));

        // A null here means the cancelled result started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
