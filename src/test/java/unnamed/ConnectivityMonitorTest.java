/*
 * Checks that NetworkChangeCallback hands network state to ConnectivityMonitor listeners only
 * through the main looper and only on a change. The first onAvailable is seen after idling, a
 * repeated onAvailable adds nothing, and onLost adds false, which gives [true, false].
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityMonitorTest {
    @Test
    public void networkCallbacksReachListenersOnTheMainThreadOnlyOnChange() {
        ConnectivityMonitor monitor = new ConnectivityMonitor();
        List<Boolean> seen = new ArrayList<>();
        monitor.listeners.add(seen::add);
        NetworkChangeCallback callback = new NetworkChangeCallback(monitor);
        callback.onAvailable(null);
        // Nothing is delivered until the main looper runs.
        assertEquals(0, seen.size());
        shadowOf(Looper.getMainLooper()).idle();
        callback.onAvailable(null);
        callback.onLost(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(true, false), seen);
    }
}
