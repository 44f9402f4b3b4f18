/*
 * Click listener of list rows and their buttons; kind picks what a click does and first (and
 * second, when given) are what it acts on. Kind 9: the current device's button in the device
 * list (first, a DeviceListAdapter) opens the device settings screen's rename dialog. Kind 3: a
 * conversation row (second, a ConversationModel) is opened through the list's
 * ConversationListListener (first).
 */
package unnamed;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ItemClickListener(Object first, byte kind) {
        this(first, null, kind);
    }

    public ItemClickListener(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                ((ConversationListListener) first).openConversation((ConversationModel) second);
                return;
            default:
                ((DeviceListAdapter) first).callbacks.showRenameDialog();
        }
    }
}
