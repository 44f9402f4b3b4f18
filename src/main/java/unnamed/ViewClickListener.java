/*
 * Click listener holding two objects; kind picks what a click does with them.
 * 13 - another device's button in the device list (first, a DeviceListAdapter; second, the
 *      DeviceEntry) asks whether to revoke that device.
 * 21 - the devices button of the device settings screen (first, its FragmentBinding; second, the
 *      fragment) shows the device list, or collapses it when it is shown.
 * 28 - a chip of ItemAdapter2 (first, the adapter; second, its Interaction) hands the interaction
 *      to the adapter's callback.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

public final class ViewClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ViewClickListener(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 13:
                ((DeviceListAdapter) first).callbacks.showRevokeDialog(((DeviceEntry) second).id);
                return;
            case 28:
                ((TaskDispatcher) ((ItemAdapter2) first).owner).apply(second);
                return;
            default: {
                ListView list = (ListView) ((FragmentBinding) first).deviceList;
                if (list.getVisibility() == View.VISIBLE) {
                    ((DeviceSettingsFragment) second).collapseAndUpdateCount(list);
                } else {
                    list.getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
                    list.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
