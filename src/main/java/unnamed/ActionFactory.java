/*
 * Declares creation of a WindowInfo from either an Activity or a Context, with a WindowMetricsProvider.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface ActionFactory {
    WindowInfo createForActivity(Activity act, WindowMetricsProvider options);

    WindowInfo createForContext(Context ctx, WindowMetricsProvider options);
}
