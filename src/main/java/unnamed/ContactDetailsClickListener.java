/*
 * Click listener holding three objects; kind picks what a click does with them.
 * 1 - the contact action of the conversation details screen (first, ConversationDetailsFragment2;
 *     second, the ConversationModel; third, the contact's ContactAccount) opens the conversation
 *     with that contact in the conversation's account.
 * 2 - the copy button of the registered name row (first, the fragment; second, the name; third,
 *     the contact) copies the name.
 * 5 - the title of a one-to-one conversation header (first, ConversationDetailsActivity; second,
 *     its ConversationItem; third, the ConversationModel) copies the contact's address under
 *     the title.
 * copyToClipboard is shared by the copy buttons of these screens.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;


public final class ContactDetailsClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public ContactDetailsClickListener(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /** Puts text on the clipboard, named label. */
    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                Context context = ((Fragment) first).requireContext();
                new ConversationPath(((ConversationModel) second).accountId, (ContactAccount) third).open(context);
                return;
            }
            case 2:
                copyToClipboard(((Fragment) first).requireContext(), ((ContactAccount) third).getRawUriString(), (String) second);
                return;
            default: {
                FilterState contact = ((ConversationModel) third).getContact();
                copyToClipboard((Context) first, ((ConversationItem) second).title, contact.uri.getRawUriString());
            }
        }
    }
}
