/*
 * The choices of a conversation's long-press menu on the search screen (SearchFragment); mode
 * picks the menu, and which is the choice's place in it:
 * 0 - a one-to-one conversation: 0 copies the contact's address, 1 removes the contact, 2 blocks
 *     (bans) the contact;
 * 1 - any other conversation: 0 copies the conversation's address, 1 removes the conversation.
 * The menus' texts are the string arrays HomeActionHandler reads; their items keep this order.
 */
package unnamed;

import android.content.DialogInterface;

public final class ConversationMenuListener implements DialogInterface.OnClickListener {
    public final SearchFragment fragment;
    public final ConversationModel conversation;
    public final byte mode;

    public ConversationMenuListener(SearchFragment fragment, ConversationModel conversation, byte mode) {
        this.fragment = fragment;
        this.conversation = conversation;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ConversationModel conversation = this.conversation;
        String accountId = conversation.accountId;
        switch (mode) {
            case 0: {
                FilterState contact = conversation.getContact();
                switch (which) {
                    case 0:
                        ContactDetailsClickListener.copyToClipboard(fragment.requireContext(), NotificationSetupTask.getTitle(conversation, java.util.Collections.emptyList()), contact.uri.getRawUriString());
                        return;
                    case 1:
                        fragment.getAccountService().removeContact(accountId, contact.uri.getRawRingId(), false);
                        return;
                    case 2:
                        fragment.getAccountService().removeContact(accountId, contact.uri.getRawRingId(), true);
                        return;
                    default:
                        return;
                }
            }
            default:
                switch (which) {
                    case 0:
                        ContactDetailsClickListener.copyToClipboard(fragment.requireContext(), NotificationSetupTask.getTitle(conversation, java.util.Collections.emptyList()), conversation.uri.getRawUriString());
                        return;
                    case 1:
                        net.valdedor.daemon.JamiService.removeConversation(accountId, conversation.uri.getRawRingId());
                        return;
                    default:
                        return;
                }
        }
    }
}
