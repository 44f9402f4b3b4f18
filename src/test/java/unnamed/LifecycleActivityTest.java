/*
 * Runs a LifecycleActivity subclass through create, pause, stop and destroy with Robolectric. It
 * checks that the activity's LifecycleManager holds the activity as its view after setup and holds
 * null after destroy.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecycleActivityTest {
    public static class TestActivity extends LifecycleActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            // The theme and manager are assigned before super.onCreate, so both exist when the
            // base class's creation code runs.
            lifecycleManager = new LifecycleManager();
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void presenterFollowsActivityFromCreateToDestroy() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = controller.get();
        LifecycleManager manager = activity.lifecycleManager;
        assertSame(activity, manager.getView());
        // The controller passes through pause and stop before destroy, as the platform does, and
        // only then must the view be cleared.
        controller.pause().stop().destroy();
        assertNull(manager.getView());
    }
}
