/*
 * Checks two modes of PermissionDialogClickListener by clicking it on a real HomeActivity and
 * reading what Robolectric's shadow recorded: mode 4 starts the app-details settings screen for
 * this package, and mode 5 requests the notification permission.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import cx.ring.client.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 34)
public class PermissionDialogClickListenerTest {
    @Test
    public void settingsButtonOpensTheAppsSettingsPage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // onClick gets a null dialog and button 0, so what happens depends only on the mode byte
        // and the activity.
        new PermissionDialogClickListener(activity, (byte) 4).onClick(null, 0);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", started.getAction());
        // The data is a "package" scheme URI holding the activity's own package name, which
        // selects which app's details page opens.
        assertEquals(Uri.fromParts("package", activity.getPackageName(), null), started.getData());
    }

    @Test
    public void notificationButtonAsksForTheNotificationPermission() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        new PermissionDialogClickListener(activity, (byte) 5).onClick(null, 0);

        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.POST_NOTIFICATIONS", asked[0]);
    }
}
