/*
 * The action texts of the conversation details screen (ConversationDetailsFragment2); kind picks
 * the action. The conversation shown is the ConversationModel, the screen the fragment.
 * 0 - the second option of a one-to-one conversation removes the contact (without banning it).
 * 1 - the action of a group accepts the request while it is one, else opens the conversation.
 * 2 - the members row of a group shows the member list (ConversationDetailsFragment) in place of
 *     this screen, with the same arguments.
 * 3 - the action of a one-to-one conversation adds the contact of a legacy conversation, accepts
 *     a request, else opens the conversation.
 * 4 - the first option of a one-to-one conversation bans the contact, or takes a banned contact
 *     back.
 * 5 - the decline of a request declines it (ConversationManager.declineRequest) and leaves the screen.
 */
package unnamed;

import android.view.View;


public final class ConversationClickListener implements View.OnClickListener {
    public final ConversationModel conversation;
    public final ConversationDetailsFragment2 fragment;
    public final byte kind;

    public ConversationClickListener(ConversationModel conversation, ConversationDetailsFragment2 fragment, byte kind) {
        this.conversation = conversation;
        this.fragment = fragment;
        this.kind = kind;
    }

    public ConversationClickListener(ConversationDetailsFragment2 fragment, ConversationModel conversation) {
        this(conversation, fragment, (byte) 0);
    }

    private void openConversation() {
        new ConversationPath(conversation.accountId, conversation.uri).open(fragment.requireContext());
    }

    @Override
    public final void onClick(View view) {
        ConversationModel conversation = this.conversation;
        String accountId = conversation.accountId;
        switch (kind) {
            case 0:
                fragment.getAccountService().removeContact(accountId, conversation.getContact().uri.getRawRingId(), false);
                return;
            case 1:
                if (conversation.isRequest()) {
                    fragment.getAccountService().acceptRequest(conversation.uri, accountId);
                } else {
                    openConversation();
                }
                return;
            case 2: {
                ConversationDetailsFragment members = new ConversationDetailsFragment();
                members.setArguments(fragment.getArguments());
                fragment.getParentFragmentManager().beginTransaction()
                        .replace(((View) fragment.requireView().getParent()).getId(), members)
                        .addToBackStack(null)
                        .commit();
                return;
            }
            case 3:
                if (conversation.isLegacy()) {
                    fragment.getAccountService().addContact(accountId, conversation.uri.getRawRingId(), true);
                } else if (conversation.isRequest()) {
                    fragment.getAccountService().acceptRequest(conversation.uri, accountId);
                } else {
                    openConversation();
                }
                return;
            case 5:
                fragment.getConversationFacade().declineRequest(conversation.uri, accountId);
                fragment.requireActivity().finish();
                return;
            default: {
                FilterState contact = conversation.getContact();
                if (contact.isBanned()) {
                    fragment.getAccountService().addContact(accountId, contact.uri.getRawRingId(), true);
                } else {
                    fragment.getAccountService().removeContact(accountId, contact.uri.getRawRingId(), true);
                }
            }
        }
    }
}
