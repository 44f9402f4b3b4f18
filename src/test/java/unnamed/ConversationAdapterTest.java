/*
 * Binds ConversationAdapter rows outside any RecyclerView and checks the views they fill in. An
 * item holds either a contact search result, shown as a header, or a DeviceConnection, shown as a
 * device row. bind asks the adapter for the view type at a position, creates a holder in a bare
 * FrameLayout and binds it. The tests cover a connected device with an address, two channels and a
 * recent time, and a waiting device with none of these.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cx.ring.R;

@RunWith(RobolectricTestRunner.class)
public class ConversationAdapterTest {
    /**
     * The Material theme is needed because Chip views inflate only under a MaterialComponents
     * theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight);

    /**
     * Each call creates a fresh holder, so rows never share views between positions.
     */
    private View bind(ConversationAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(context);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void bindsContactHeaderAndItsConnectedDevice() {
        FilterResult contact = new FilterResult(new FilterState(new ContactAccount(null, "jami:0123456789abcdef0123456789abcdef01234567"), false),
                new EmptyResults("Alice", null, null), "alice", Options.AVAILABLE);
        DeviceConnection connection = new DeviceConnection("acc", "c1", "Phone", DeviceStatus.Connected, "peer",
                "10.0.0.2:4000", new ArrayList(Arrays.asList("sip", "file")), System.currentTimeMillis() - 60000);
        ConversationAdapter adapter = new ConversationAdapter();
        adapter.items = Arrays.asList(new AdapterItem(contact, null), new AdapterItem(null, connection));

        View header = bind(adapter, 0);
        assertEquals("Alice", ((TextView) header.findViewById(R.id.name)).getText().toString());
        assertEquals("alice", ((TextView) header.findViewById(R.id.subtitle)).getText().toString());

        View row = bind(adapter, 1);
        assertEquals("Phone", ((TextView) row.findViewById(R.id.textView)).getText().toString());
        assertEquals("10.0.0.2:4000", ((TextView) row.findViewById(R.id.nameView)).getText().toString());
        Chip chip = row.findViewById(R.id.chip);
        assertEquals("2", chip.getText().toString());
        assertEquals(View.VISIBLE, chip.getVisibility());
        // Tapping the chip opens a dialog that lists one row per channel.
        chip.performClick();
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
        assertEquals(View.VISIBLE, row.findViewById(R.id.time).getVisibility());
        // The status icon is tinted with the connected colour.
        assertEquals(context.getColor(R.color.device_connected),
                ((ImageView) row.findViewById(R.id.status_icon)).getImageTintList().getDefaultColor());
    }

    @Test
    public void waitingDeviceWithoutAddressHidesChipTimeAndIcon() {
        // An empty address, no channels and a zero timestamp are the inputs expected to hide the
        // address, chip and time.
        DeviceConnection connection = new DeviceConnection("acc", "c2", "Laptop", DeviceStatus.Waiting, "peer",
                "", new ArrayList(), 0);
        ConversationAdapter adapter = new ConversationAdapter();
        adapter.items = Arrays.asList(new AdapterItem(null, connection));

        View row = bind(adapter, 0);
        assertEquals(View.GONE, row.findViewById(R.id.nameView).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.chip).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.time).getVisibility());
        // The waiting status leaves the icon without a drawable but still tints it with the
        // not-connected colour.
        assertNull(((ImageView) row.findViewById(R.id.status_icon)).getDrawable());
        assertEquals(context.getColor(R.color.device_not_connected),
                ((ImageView) row.findViewById(R.id.status_icon)).getImageTintList().getDefaultColor());
    }
}
