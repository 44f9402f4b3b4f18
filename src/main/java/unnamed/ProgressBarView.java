/*
 * A progress bar that stays on screen for at least minDisplayTime milliseconds once shown.
 * startTime is the uptime at which it was last shown; hideRunnable hides it, and hideAction is the
 * delayed show that a hide request cancels while the bar is not yet visible.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.widget.ProgressBar;

public class ProgressBarView extends ProgressBar {
    public long startTime = -1;
    public long minDisplayTime = 500;
    public final Runnable hideRunnable = () -> {
        setVisibility(GONE);
        startTime = -1;
    };
    public final Runnable hideAction = () -> {
        startTime = SystemClock.uptimeMillis();
        setVisibility(VISIBLE);
    };

    public ProgressBarView(Context context) {
        super(context);
    }
}
