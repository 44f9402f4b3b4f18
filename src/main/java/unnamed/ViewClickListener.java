/*
 * Click listener holding two objects; kind picks what a click does with them.
 * 6 - the conversation row of the conversation details screen (first, ConversationDetailsFragment2;
 *     second, its ConversationPath) copies the conversation's address.
 * 7 - the copy button of the contact's address there (first, the fragment; second, the
 *     ContactAccount) copies that address.
 * 9 - a link preview (first, a Context; second, the link's Uri) opens the link.
 * 11 - the title of a conversation details header that cannot be edited (first,
 *      ConversationDetailsActivity; second, its ConversationItem) copies the title.
 * 13 - another device's button in the device list (first, a DeviceListAdapter; second, the
 *      DeviceEntry) asks whether to revoke that device.
 * 21 - the devices button of the device settings screen (first, its FragmentBinding; second, the
 *      fragment) shows the device list, or collapses it when it is shown.
 * 28 - a chip of ItemAdapter2 (first, the adapter; second, its Interaction) hands the interaction
 *      to the adapter's callback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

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
            case 6: {
                ContactAccount uri = ((ConversationPath) second).getConversationUri();
                ContactDetailsClickListener.copyToClipboard(((Fragment) first).requireContext(), uri.getRawUriString(), uri.getRawUriString());
                return;
            }
            case 7: {
                ContactAccount uri = (ContactAccount) second;
                ContactDetailsClickListener.copyToClipboard(((Fragment) first).requireContext(), uri.getRawUriString(), uri.getRawUriString());
                return;
            }
            case 9:
                ((Context) first).startActivity(new Intent(Intent.ACTION_VIEW, (Uri) second));
                return;
            case 11: {
                String title = ((ConversationItem) second).title;
                ContactDetailsClickListener.copyToClipboard((Context) first, title, title);
                return;
            }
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
