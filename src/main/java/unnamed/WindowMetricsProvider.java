/*
 * Measures windows: the bounds and density of an activity's window or of the window a context
 * would get, and the density of a context's display. The provider passed in supplies the density.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface WindowMetricsProvider {
    WindowInfo createForActivity(Activity activity, WindowMetricsProvider provider);

    WindowInfo createForContext(Context context, WindowMetricsProvider provider);

    float getDensity2(Context context);
}
