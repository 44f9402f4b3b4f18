/*
 * Drives ProgressVisibilityListener by hand against a ProgressBarView and uses Robolectric's
 * paused main looper as the clock. A half-full drawable leaves the bar visible. A full one hides
 * the bar only once it has been shown for its minimum display time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class ProgressVisibilityListenerTest {
    @Test
    public void completeBarHidesOnlyAfterItsMinimumDisplayTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressBarView bar = new ProgressBarView(activity);
        activity.setContentView(bar);
        bar.setProgressDrawable(new ColorDrawable());
        ProgressVisibilityListener listener = new ProgressVisibilityListener(bar);
        // startTime and minDisplayTime are set directly, so the test decides how long the bar has
        // already been shown.
        bar.startTime = SystemClock.uptimeMillis();
        bar.minDisplayTime = 500;

        // Not yet complete: nothing happens.
        bar.getProgressDrawable().setLevel(5000);
        // The argument is null, so the outcome depends only on the bar's fields and its drawable
        // level.
        listener.onStateChanged(null);
        // Idling 600 ms, past the 500 ms minimum, shows that no hide runs at level 5000 even after
        // the minimum has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, bar.getVisibility());

        bar.startTime = SystemClock.uptimeMillis() - 300;
        // 10000 is the level of a full progress drawable.
        bar.getProgressDrawable().setLevel(10000);
        listener.onStateChanged(null);
        // Shown 300 ms ago with a 500 ms minimum: the hide waits 200 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The last millisecond reaches the 200 ms mark, so the delayed hide runs and the bar
        // becomes GONE, not INVISIBLE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.GONE, bar.getVisibility());
    }
}
