/*
 * Checks, under Robolectric, the rows DeviceListAdapter builds for two devices when "a" is the
 * current id. The current device's row shows its name and id and the current label, hides the sync
 * line, and offers renaming. The other device's row hides the label, shows a sync line and offers
 * revoking.
 */
package unnamed;

import cx.ring.R;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceListAdapterTest {
    // The row's views, by the ids DeviceListAdapter names.
    private static final int BUTTON = R.id.device_action_button, CURRENT = R.id.device_current_label, NAME = R.id.device_name_text, ID = R.id.device_id_text, SYNC = R.id.device_last_sync_text;

    @Test
    public void rowsShowEachDeviceAndMarkTheCurrentOne() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Device "b" is inserted before "a", yet position 0 is expected to show "a", the id passed
        // as current.
        Map<String, DeviceEntry> devices = new LinkedHashMap<>();
        devices.put("b", new DeviceEntry("b", "Tablet", 0));
        devices.put("a", new DeviceEntry("a", "Phone", 0));
        // The DeviceSettingsFragment passed here is never attached to the activity.
        DeviceListAdapter adapter = new DeviceListAdapter(activity, devices, "a", new DeviceSettingsFragment());
        FrameLayout parent = new FrameLayout(activity);

        // A null convertView leaves no row to reuse, so each call yields its own view.
        View current = adapter.getView(0, null, parent);
        assertEquals("Phone", ((TextView) current.findViewById(NAME)).getText().toString());
        assertEquals("a", ((TextView) current.findViewById(ID)).getText().toString());
        assertEquals(View.VISIBLE, current.findViewById(CURRENT).getVisibility());
        assertEquals(View.GONE, current.findViewById(SYNC).getVisibility());
        assertEquals("Rename device", current.findViewById(BUTTON).getContentDescription());

        // Another device shows its last sync (none known here) and offers to revoke it.
        View other = adapter.getView(1, null, parent);
        assertEquals(View.GONE, other.findViewById(CURRENT).getVisibility());
        assertEquals("Last synced: never", ((TextView) other.findViewById(SYNC)).getText().toString());
        assertEquals("Revoke this device", ((ImageButton) other.findViewById(BUTTON)).getContentDescription());
    }
}
