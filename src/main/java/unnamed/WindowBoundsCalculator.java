/*
 * Builds WindowInfo values holding bounds plus display density. For an activity it goes through
 * BoundsHelper; for any context it uses the platform WindowManager's current metrics. The class
 * has no state, so both shared instances behave the same.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowBoundsCalculator implements WindowMetricsProvider, ActionFactory {
    public static final WindowBoundsCalculator DEFAULT_INSTANCE = new WindowBoundsCalculator();
    public static final WindowBoundsCalculator ALT_INSTANCE = new WindowBoundsCalculator();

    @Override // unnamed.WindowMetricsProvider
    public final WindowInfo createForActivity(Activity activity, WindowMetricsProvider provider) {
        // Density comes from the passed provider, not from this object.
        Rect b = BoundsHelper.getInstance().computeBounds(activity);
        return new WindowInfo(new BoundsRect(b), provider.getDensity2(activity));
    }

    @Override // unnamed.WindowMetricsProvider
    public final WindowInfo createForContext(Context context, WindowMetricsProvider provider) {
        // A non-UI context is swapped for the application context before the WindowManager is
        // looked up.
        WindowManager windowManager = context.isUiContext() ? context.getSystemService(WindowManager.class) : context.getApplicationContext().getSystemService(WindowManager.class);
        return new WindowInfo(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), windowManager.getCurrentWindowMetrics().getDensity());
    }

    @Override // unnamed.WindowMetricsProvider
    public final float getDensity2(Context context) {
        return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
    }
}
