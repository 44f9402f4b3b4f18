/*
 * Handles search-screen callbacks for its owning SearchFragment, with the kind byte choosing
 * behaviour in accept and apply. accept either refreshes the action button and a menu item from a
 * DeviceAccount or pushes a conversation list model into the adapter; apply maps an account to a
 * stream of conversation data; showChoiceDialog and openConversation react to a tapped
 * conversation.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import com.google.android.material.search.SearchBar;

import cx.ring.client.HomeActivity;

public final class HomeActionHandler implements ConversationActionListener, Consumer3, Consumer2 {
    public final SearchFragment owner;
    public final byte kind;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 1: {
                DeviceAccount account = (DeviceAccount) value;
                account.getClass();
                // Each binding step re-reads owner.binding and skips when it is null, so a missing
                // binding leaves the views untouched.
                SearchBinding binding = this.owner.binding;
                if (binding != null)
                    ((Button) binding.actionButton).setVisibility(!account.isConfigured() ? 0 : 8);
                SearchBinding searchBinding = this.owner.binding;
                if (searchBinding != null) {
                    Menu menu = ((SearchBar) searchBinding.searchBar).getMenu();
                    if (menu != null) {
                        MenuItem item = menu.findItem(2131428296);
                        if (item != null)
                            item.setEnabled(true);
                    }
                }
                return;
            }
            default: {
                ConversationListModel model = (ConversationListModel) value;
                model.getClass();
                // With no adapter the model is dropped; nothing is kept for later.
                ConversationListAdapter adapter = this.owner.adapter;
                if (adapter != null)
                    adapter.update(model);
                return;
            }
        }
    }

    @Override
    public final Object apply(Object value) {
        DeviceAccount account;
        switch (this.kind) {
            case 2:
                account = (DeviceAccount) value;
                account.getClass();
                // Kind 2 maps every update from the account to a ConversationMapper result; other
                // kinds ask the owner's presenter for the account's conversations.
                return account.updates.map(new ConversationMapper(this.owner, account, (byte) 0));
            default:
                account = (DeviceAccount) value;
                account.getClass();
                return this.owner.presenter().conversationsFor(account.accountId);
        }
    }

    @Override
    public final void showChoiceDialog(ConversationModel conversation) {
        String tag = SearchFragment.TAG;
        ValueHolder holder = conversation.modeHolder;
        // Conversations without a mode holder get no dialog.
        if (holder == null)
            return;
        DialogBuilder alertDialog;
        ConversationMenuListener listener;
        DialogParams params;
        // One-to-one conversations get one item array with listener mode 0; every other mode gets
        // a different array with listener mode 1.
        if ((ConversationMode) holder.value == ConversationMode.OneToOne) {
            alertDialog = new AlertDialogBuilder(this.owner.N1());
            listener = new ConversationMenuListener(this.owner, conversation, (byte) 0);
            params = alertDialog.params;
            params.items = params.context.getResources().getTextArray(2130903060);
            params.itemClickListener = listener;
            alertDialog.show();
            return;
        }
        alertDialog = new AlertDialogBuilder(this.owner.N1());
        listener = new ConversationMenuListener(this.owner, conversation, (byte) 1);
        params = alertDialog.params;
        params.items = params.context.getResources().getTextArray(2130903059);
        params.itemClickListener = listener;
        alertDialog.show();
    }

    /**
     * Assumes the result of the owner's L1() is a HomeActivity; any other type throws
     * ClassCastException.
     */
    @Override
    public final void openConversation(ConversationModel conversation) {
        ((HomeActivity) this.owner.L1()).startConversation(conversation.conversationUri, conversation.accountId);
    }

    public HomeActionHandler(SearchFragment owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
