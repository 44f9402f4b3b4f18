/*
 * Backs a list of device entries for DeviceSettingsFragment. setDevices replaces the rows with the
 * map's values, sorts them and refreshes the view, and getView binds each row. The row whose id
 * equals currentDeviceId gets its own label and button and hides its last-sync line; every other
 * row shows its last sync time and gets a listener that carries its device. One lazily created
 * Formatter is shared by all date formatting, so its buffer is cleared before each use.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import cx.ring.R;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.Map;

public final class DeviceListAdapter extends BaseAdapter {
    public String currentDeviceId;
    public final Context context;
    public final DeviceSettingsFragment callbacks;
    public final ArrayList devices;
    public final Lazy formatter;

    public DeviceListAdapter(Context context, Map map, String str, DeviceSettingsFragment deviceSettingsFragment) {
        this.context = context;
        this.callbacks = deviceSettingsFragment;
        ArrayList arrayList = new ArrayList();
        this.devices = arrayList;
        ValueFactory factory = new ValueFactory(this, (byte) 11);
        this.formatter = new Lazy(factory);
        setDevices(str, map);
    }

    @Override
    public final int getCount() {
        return this.devices.size();
    }

    @Override
    public final long getItemId(int i) {
        // Every row reports id 0.
        return 0L;
    }

    public final void setDevices(String str, Map map) {
        ArrayList arrayList = this.devices;
        // Clearing first means an empty map leaves the list empty; only the map's values are kept,
        // in the order the sort imposes.
        arrayList.clear();
        this.currentDeviceId = str;
        if (!map.isEmpty()) {
            arrayList.ensureCapacity(map.size());
            arrayList.addAll(map.values());
        }
        CollectionUtils.sortWith(arrayList, DeviceEntry.BY_NAME);
        notifyDataSetChanged();
    }

    @Override
    public final Object getItem(int i) {
        Object obj = this.devices.get(i);
        obj.getClass();
        return obj;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        viewGroup.getClass();
        Context context = this.context;
        // A recycled row view is reused as is, and every field below is set again, so no earlier
        // row's data stays.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_device, viewGroup, false);
        }
        Object obj = this.devices.get(i);
        obj.getClass();
        DeviceEntry device = (DeviceEntry) obj;
        String deviceId = device.id;
        boolean isCurrent = Checks2.areEqual(deviceId, this.currentDeviceId);
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.device_action_button);
        TextView textView = (TextView) view.findViewById(R.id.device_current_label);
        ((TextView) view.findViewById(R.id.device_name_text)).setText(device.name);
        ((TextView) view.findViewById(R.id.device_id_text)).setText(deviceId);
        TextView textView2 = (TextView) view.findViewById(R.id.device_last_sync_text);
        long j = device.lastSync;
        Date date = null;
        // lastSync is in seconds: e.g. 90 becomes new Date(90000). Zero or negative values mean
        // there is no date.
        if (j > 0) {
            // larger values would overflow when converted to milliseconds
            if (j > 9223372036854775L) {
                ViewBinder.log("DeviceAdapter", "Invalid device lastSync timestamp");
            } else {
                // The bound above equals Long.MAX_VALUE / 1000, so this multiplication stays
                // within long range.
                date = new Date(j * 1000);
            }
        }
        String string;
        if (date != null) {
            ZoneId systemDefault = ZoneId.systemDefault();
            LocalDate localDate = date.toInstant().atZone(systemDefault).toLocalDate();
            String day;
            // Entries synced today show a fixed day string, and others get a date formatted by
            // DateUtils.
            if (Logger2.areEqual(localDate, LocalDate.now(systemDefault))) {
                day = context.getString(R.string.today);
            } else {
                // The shared Formatter appends to its StringBuilder, so it is emptied before each
                // formatDateRange call, or earlier text would be repeated.
                Appendable appendable = ((Formatter) this.formatter.getValue()).out();
                appendable.getClass();
                ((StringBuilder) appendable).setLength(0);
                Formatter formatter = (Formatter) this.formatter.getValue();
                long time = date.getTime();
                long time2 = date.getTime();
                String id = systemDefault.getId();
                day = DateUtils.formatDateRange(context, formatter, time, time2, 65560, id).toString();
            }
            day.getClass();
            Appendable appendable2 = ((Formatter) this.formatter.getValue()).out();
            appendable2.getClass();
            ((StringBuilder) appendable2).setLength(0);
            Formatter formatter2 = (Formatter) this.formatter.getValue();
            long time3 = date.getTime();
            long time4 = date.getTime();
            String id2 = systemDefault.getId();
            String sb2 = DateUtils.formatDateRange(context, formatter2, time3, time4, 1, id2).toString();
            sb2.getClass();
            // The final text is the day part, a comma, then the time part formatted with different
            // flags.
            string = new StringBuilder(day).append(", ").append(sb2).toString();
        } else {
            // Without a valid date, a fallback string is used instead.
            string = context.getString(R.string.device_last_sync_unknown);
            string.getClass();
        }
        textView2.setText(context.getString(R.string.device_last_sync, new Object[]{string}));
        // 8 hides (GONE) and 0 shows (VISIBLE) the last-sync line.
        textView2.setVisibility(isCurrent ? 8 : 0);
        if (isCurrent) {
            textView.setVisibility(0);
            imageButton.setImageResource(R.drawable.ic_device_rename);
            imageButton.setContentDescription(context.getString(R.string.device_rename));
            imageButton.setOnClickListener(new ItemClickListener(this, (byte) 9));
            return view;
        }
        textView.setVisibility(8);
        imageButton.setImageResource(R.drawable.ic_device_revoke);
        imageButton.setContentDescription(context.getString(R.string.device_revoke_description));
        // Other devices get a listener that receives this device entry.
        imageButton.setOnClickListener(new ViewClickListener(this, device, (byte) 13));
        return view;
    }
}
