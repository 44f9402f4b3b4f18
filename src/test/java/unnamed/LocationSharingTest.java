/*
 * Runs a full location-sharing round trip under Robolectric, using the fields alice, bob, uri, app
 * and service and the helpers open and waitFor inherited from ConversationScreenSupport. alice's
 * conversation screen opens the attach popup and is granted fine location, and the dialog choice
 * starts LocationSharingService. Simulated GPS positions must then appear in bob's account, in a
 * notification, and on the map fragment opened from that notification. Destroying the service must
 * clear both the positions and the notification. The steps depend on one another, so each waits
 * for the state left by the one before.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

import cx.ring.R;
import cx.ring.client.HomeActivity;
import cx.ring.service.LocationSharingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** Location sharing between two local accounts: alice shares from her conversation's attach menu, bob's account gets her positions and their notification. */
@RunWith(RobolectricTestRunner.class)
public class LocationSharingTest extends ConversationScreenSupport {
    /**
     * Shared by every call to at(): the n-th location is stamped n minutes after now in wall time
     * and at n minutes of elapsed realtime, so successive locations are strictly ordered in both
     * clocks.
     */
    private int fixes;

    /** A GPS fix, a minute after the one before. */
    private Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The pre-increment makes the first location +60000 ms and the second +120000 ms, so no
        // two locations share a time.
        location.setTime(System.currentTimeMillis() + ++fixes * 60000L);
        // 60_000_000_000 ns is 60 s per location; the long literal promotes the int counter, so
        // the product is computed in long and cannot overflow.
        location.setElapsedRealtimeNanos(fixes * 60_000_000_000L);
        return location;
    }

    @Test
    public void sharedPositionsReachTheContactWithItsNotificationUntilTheSharingStops() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        DeviceAccount bobAccount = service.getAccount(bob);
        // The notification is looked up by this id, which is built by hashing the literal together
        // with the URI of bob's path to the shared conversation.
        int notificationId = Objects.hash("Location", new ConversationPath(bob, uri).toUri());

        // alice picks "10 minutes" after the attach menu's share-location item.
        ExportPresenter screen = open(alice);
        // The click opens the attach PopupMenu, and Robolectric keeps it as the latest popup so
        // the next line can read it.
        screen.requireView().findViewById(R.id.msg_attach).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        // The popup is never shown interactively, so the item click is delivered by calling its
        // listener directly with the share-location item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.conv_share_location));
        // Drains the main looper so the work queued by the item click, including the permission
        // request, runs before the request is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The location permission is asked first; alice grants it.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(screen.requireActivity()).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Grant result 0 is PackageManager.PERMISSION_GRANTED; it is delivered with the same
        // request code so the screen can match the result to its request.
        screen.requireActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 0 of the dialog's list is picked, so the first duration offered is the one that
        // gets used.
        dialog.getListView().performItemClick(null, 0, 0);
        // Robolectric only records startService calls, so the test takes the recorded intent and
        // builds and starts the service itself.
        Intent start = shadowOf(app).getNextStartedService();
        ServiceController<LocationSharingService> sharing = Robolectric.buildService(LocationSharingService.class, start).create().startCommand(0, 1);
        // A single end time means sharing runs with exactly one conversation.
        assertEquals(1, sharing.get().sharingEndTimes.size());

        shadowOf(locations).simulateLocation(at(46.5, 6.6));
        // The position goes to bob asynchronously, so the test polls until his account holds one
        // contact location and the notification has been posted.
        waitFor(() -> bobAccount.contactLocations.size() == 1 && shadowOf(nm).getNotification(notificationId) != null);

        // bob opens the map from the notification: alice's marker follows her.
        Intent tap = shadowOf(shadowOf(nm).getNotification(notificationId).contentIntent).getSavedIntent();
        // Building HomeActivity with the notification's saved content intent plays the part of bob
        // tapping it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, tap).setup().get();
        // The presenter and its map child fragment are created asynchronously, so the test waits
        // for both before casting.
        waitFor(() -> home.presenter != null && home.presenter.getChildFragmentManager().findFragmentById(R.id.map_card) != null);
        LocationMapFragment map = (LocationMapFragment) home.presenter.getChildFragmentManager().findFragmentById(R.id.map_card);
        // The marker may exist before its position is set, so both conditions are awaited.
        waitFor(() -> map.markers.size() == 1 && map.markers.values().iterator().next().getPosition() != null);
        assertEquals(46.5, map.markers.values().iterator().next().getPosition().getLatitude(), 1e-9);
        shadowOf(locations).simulateLocation(at(46.6, 6.7));
        // Exact equality works because the same double literal flows through unchanged from the
        // simulated location.
        waitFor(() -> bobAccount.contactLocations.values().iterator().next().getValue().latitude == 46.6);
        waitFor(() -> map.markers.values().iterator().next().getPosition().getLatitude() == 46.6);

        // Destroying the service ends the sharing, which must remove bob's stored position and
        // cancel the notification.
        sharing.destroy();
        waitFor(() -> bobAccount.contactLocations.isEmpty() && shadowOf(nm).getNotification(notificationId) == null);
    }
}
