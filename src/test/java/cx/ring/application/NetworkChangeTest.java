/*
 * Builds the home activity, then calls every network callback registered with the shadowed
 * connectivity manager by hand: first as if a network became available, then as if it was lost.
 * After each event the main looper is idled, and the hardware service's connectivity relay must
 * read true and then false. The daemon is stopped after each test.
 */
package cx.ring.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cx.ring.client.HomeActivity;

/** The default network's changes, from the app's start, reach the hardware service (which tells the daemon). */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeTest {

    @After
    public void stopDaemon() {
        ApplicationHolder.instance.mDaemonService.stopDaemon();
    }

    @Test
    public void aLostAndFoundNetworkReachesTheHardwareService() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        ApplicationHolder app = (ApplicationHolder) RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every callback registered with the shadow gets the event. The network argument is null,
        // so a callback that dereferences it would throw here.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(null);
        }
        // Work the callbacks post to the paused main looper runs only when it is idled. Without
        // this step the relay would still hold its earlier value.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, app.mHardwareService.connectivityRelay.getValue());
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, app.mHardwareService.connectivityRelay.getValue());
    }
}
