/*
 * End-to-end test of location sharing under Robolectric. setUp creates two daemon accounts with an
 * accepted conversation. The test opens alice's conversation, picks share location from the attach
 * menu and the first duration in the dialog, and runs the sharing service from the captured start
 * intent. It then feeds GPS fixes to the shadow LocationManager and checks the map card's overlay,
 * its time-left label and the service's foreground state. tearDown stops the daemon.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;
import cx.ring.service.LocationSharingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** alice shares her location from her conversation: the sharing runs in the foreground and her map shows it. */
@RunWith(RobolectricTestRunner.class)
public class LocationSharerTest {
    private ApplicationHolder app;
    private String alice;
    private ContactAccount uri;

    @Before
    public void setUp() {
        app = ApplicationHolder.instance;
        alice = DaemonTestSupport.newAccount("alice-phone");
        String bob = DaemonTestSupport.newAccount("bob-phone");
        // The returned value identifies the accepted alice–bob conversation that the test opens.
        uri = DaemonTestSupport.acceptedConversation(app, alice, bob);
    }

    @After
    public void tearDown() {
        app.mDaemonService.stopDaemon();
    }

    @Test
    public void theSharingRunsInTheForegroundAndTheSharersMapShowsHerPositionAndTheTimeLeft() {
        // Fine location is granted up front, so sharing does not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The platform connects the map to the sharing service once it runs.
        ServiceController<LocationSharingService> sharing = Robolectric.buildService(LocationSharingService.class).create();
        // Robolectric does not bind services itself, so the service's binder is registered to
        // answer a bind to this component.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationSharingService.class), sharing.get().onBind(null));

        ExportPresenter screen = ConversationScreenSupport.open(alice, uri);
        screen.requireView().findViewById(R.id.msg_attach).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        // The menu listener is called directly with the share-location item, as a tap would call
        // it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.conv_share_location));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Robolectric only records started services, so the intent is delivered to the service by
        // hand with startCommand.
        Intent start = shadowOf(app).getNextStartedService();
        sharing.withIntent(start).startCommand(0, 1);
        assertTrue(!shadowOf(sharing.get()).isForegroundStopped());
        // After the first command the service must be in the foreground with this notification id.
        assertEquals(931801, shadowOf(sharing.get()).getLastForegroundNotificationId());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(46.5);
        fix.setLongitude(6.6);
        fix.setTime(System.currentTimeMillis());
        // Each fix carries a wall-clock time and an elapsed-realtime stamp, and the second fix
        // advances both by 60 s.
        fix.setElapsedRealtimeNanos(60_000_000_000L);
        // The map card is created and connected to the service asynchronously, so fixes are
        // simulated only after its sharing field is set.
        DaemonTestSupport.waitFor(app, () -> screen.getChildFragmentManager().findFragmentById(R.id.map_card) != null
                && ((LocationMapFragment) screen.getChildFragmentManager().findFragmentById(R.id.map_card)).sharing != null);
        LocationMapFragment map = (LocationMapFragment) screen.getChildFragmentManager().findFragmentById(R.id.map_card);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The first fix must create the location overlay and make the time-left label visible.
        DaemonTestSupport.waitFor(app, () -> map.locationOverlay != null && map.binding.timeLeft.getVisibility() == View.VISIBLE);
        assertTrue(map.binding.map.getOverlays().contains(map.locationOverlay));
        // Her next position is drawn where she is.
        Location next = new Location(fix);
        next.setLatitude(46.6);
        next.setTime(fix.getTime() + 60000L);
        next.setElapsedRealtimeNanos(120_000_000_000L);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(next);
        // The overlay is matched by type and by latitude 46.6, so the wait ends only after the
        // second fix is drawn.
        DaemonTestSupport.waitFor(app, () -> map.binding.map.getOverlays().stream().anyMatch(overlay -> overlay instanceof LocationOverlay
                && ((LocationOverlay) overlay).getMyLocation() != null && ((LocationOverlay) overlay).getMyLocation().getLatitude() == 46.6));
        String left = map.binding.timeLeft.getText().toString();
        // The label must read ten minutes or just under it, for example 09:58, depending on how
        // much time has passed.
        assertTrue(left, left.contains("09:5") || left.contains("10:00"));

        // Destroying the service must stop the foreground state, and the map must then hide the
        // time-left label.
        sharing.destroy();
        assertTrue(shadowOf(sharing.get()).isForegroundStopped());
        DaemonTestSupport.waitFor(app, () -> map.binding.timeLeft.getVisibility() == View.GONE);
    }
}
