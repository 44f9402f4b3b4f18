/*
 * Time since boot in milliseconds, not counting deep sleep (SystemClock.uptimeMillis).
 */
package unnamed;

import android.os.SystemClock;

public final class UptimeClock {
    public long now() {
        return SystemClock.uptimeMillis();
    }
}
