/*
 * Tests the two sources PowerOrTwilightMonitor.getItemType can read for its night answer, where
 * the assertions pair 2 with night and 1 with day. One source is power-save mode from the
 * PowerManager. The other is a TwilightManager that uses the last known location when permitted
 * and otherwise the hour. Host counts calls to m, which the monitor makes once a registered
 * power-save broadcast arrives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PowerOrTwilightMonitorTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Counts m calls, the host's re-apply of day/night. */
    private static final class Host extends ComponentHost {
        /**
         * Counts how many times the monitor asked the host to reapply day/night.
         */
        int applied;

        Host(Context context) {
            super(context);
        }

        @Override
        public boolean m(boolean allowRecreation, boolean isLocalNightModeChange) {
            applied++;
            // The return value is not checked; the test only counts the calls.
            return false;
        }
    }

    @Test
    public void powerSaveModeGivesNightAndItsBroadcastReappliesTheTheme() {
        Host host = new Host(app);
        PowerOrTwilightMonitor monitor = new PowerOrTwilightMonitor(host, app);
        shadowOf(app.getSystemService(PowerManager.class)).setIsPowerSaveMode(true);
        // Power save on gives 2 and off gives 1, read again on each call with nothing cached in
        // between.
        assertEquals(2, monitor.getItemType());
        shadowOf(app.getSystemService(PowerManager.class)).setIsPowerSaveMode(false);
        assertEquals(1, monitor.getItemType());

        // The broadcast reaches the monitor only after register; once the looper is idled, m has
        // run exactly once.
        monitor.register();
        app.sendBroadcast(new Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, host.applied);
    }

    @Test
    public void twilightModeCachesItsAnswerUntilTheNextUpdateTime() {
        LocationManager locations = app.getSystemService(LocationManager.class);
        TwilightManager manager = new TwilightManager(app, locations);
        PowerOrTwilightMonitor monitor = new PowerOrTwilightMonitor(new Host(app), manager);

        // Without permissions no location is read: the hour decides, and nothing is cached.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Without location permission the hour decides: 22:00 to 05:59 counts as night (2), any
        // other hour as day (1), so 23:00 gives 2 and 12:00 gives 1, and nextUpdateMillis stays 0.
        assertEquals(hour < 6 || hour >= 22 ? 2 : 1, monitor.getItemType());
        assertEquals(0, manager.twilightState.nextUpdateMillis);

        // With fine-location permission and an enabled GPS provider holding a current fix at 51.5,
        // -0.13, the manager works from that location and stores isNight and a future
        // nextUpdateMillis.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location london = new Location(LocationManager.GPS_PROVIDER);
        london.setLatitude(51.5);
        london.setLongitude(-0.13);
        london.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, london);
        int answer = monitor.getItemType();
        assertEquals(manager.twilightState.isNight ? 2 : 1, answer);
        assertTrue(manager.twilightState.nextUpdateMillis > System.currentTimeMillis());

        // A cached answer that is still fresh is returned as is.
        manager.twilightState.isNight = answer == 1;
        // Flipping the stored isNight flips the answer, so while nextUpdateMillis is still ahead
        // the cached state is returned instead of being computed again.
        assertEquals(answer == 1 ? 2 : 1, monitor.getItemType());
    }
}
