/*
 * Checks that WindowBoundsCalculator's default instance builds window info whose bounds match the
 * platform WindowManager's current metrics. This holds for an Activity, where the density is taken
 * from its display metrics, and for the application context.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WindowBoundsCalculatorTest {
    @Test
    public void activityAndContextWindowsReportBoundsAndDensity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindowBoundsCalculator calculator = WindowBoundsCalculator.DEFAULT_INSTANCE;
        // The platform's own metrics are the reference; they must be non-empty for the equality
        // below to mean much.
        Rect expected = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        assertFalse(expected.isEmpty());

        WindowInfo forActivity = calculator.createForActivity(activity, calculator);
        assertEquals(expected, forActivity.getBounds());
        // Density is a float, hence the 0.001 tolerance.
        assertEquals(activity.getResources().getDisplayMetrics().density, forActivity.density, 0.001f);

        // The application context is no UI context; its window manager still gives the bounds.
        Context app = RuntimeEnvironment.getApplication();
        WindowInfo forContext = calculator.createForContext(app, calculator);
        assertEquals(app.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds(), forContext.getBounds());
    }
}
