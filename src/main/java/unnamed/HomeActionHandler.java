/*
 * Handles search-screen callbacks for its owning SearchFragment, with the kind byte choosing
 * behaviour in accept and apply. accept either refreshes the action button and a menu item from a
 * DeviceAccount or pushes a conversation list model into the adapter; apply maps an account to a
 * stream of its (account, profile) pairs or of its conversation list states; showChoiceDialog and openConversation react to a tapped
 * conversation.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import com.google.android.material.search.SearchBar;

import cx.ring.R;
import cx.ring.client.HomeActivity;

public final class HomeActionHandler implements ConversationListListener, Consumer3, Consumer2 {
    public final SearchFragment owner;
    public final byte kind;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 1: {
                DeviceAccount account = (DeviceAccount) value;
                account.getClass();
                // Each binding step re-reads owner.searchBar and skips when it is null, so a missing
                // binding leaves the views untouched.
                SearchBar2 binding = this.owner.searchBar;
                if (binding != null)
                    ((Button) binding.actionButton).setVisibility(!account.isEnabled() ? 0 : 8);
                SearchBar2 searchBinding = this.owner.searchBar;
                if (searchBinding != null) {
                    Menu menu = ((SearchBar) searchBinding.searchBarView).getMenu();
                    if (menu != null) {
                        MenuItem item = menu.findItem(2131428296);
                        if (item != null)
                            item.setEnabled(account.isEnabled());
                    }
                }
                return;
            }
            default: {
                ConversationListState model = (ConversationListState) value;
                model.getClass();
                // With no adapter the model is dropped; nothing is kept for later.
                ConversationListAdapter adapter = this.owner.adapter;
                if (adapter != null)
                    adapter.updateModel(model);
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
                // Kind 2 maps every profile of the account to the (account, profile) pair the
                // search bar's avatar is drawn from; other kinds ask the owner for the account's
                // conversations.
                return account.profile.map(new DeviceDetailsMapper(this.owner, account, account.accountId, (byte) 25)::apply);
            default:
                account = (DeviceAccount) value;
                account.getClass();
                return this.owner.conversationsFor(account);
        }
    }

    @Override
    public final void showChoiceDialog(ConversationModel conversation) {
        String tag = SearchFragment.TAG;
        Subscriptions holder = conversation.mode;
        // Conversations without a mode holder get no dialog.
        if (holder == null)
            return;
        AlertDialogBuilder alertDialog;
        ConversationMenuListener listener;
        AlertDialogParams params;
        // One-to-one conversations get one item array with listener mode 0; every other mode gets
        // a different array with listener mode 1.
        if ((ConversationMode) holder.getValue() == ConversationMode.OneToOne) {
            alertDialog = new AlertDialogBuilder(this.owner.requireContext());
            listener = new ConversationMenuListener(this.owner, conversation, (byte) 0);
            params = alertDialog.params;
            params.items = params.context.getResources().getTextArray(R.array.swarm_actions);
            params.itemClickListener = listener;
            alertDialog.show();
            return;
        }
        alertDialog = new AlertDialogBuilder(this.owner.requireContext());
        listener = new ConversationMenuListener(this.owner, conversation, (byte) 1);
        params = alertDialog.params;
        params.items = params.context.getResources().getTextArray(R.array.conversation_actions);
        params.itemClickListener = listener;
        alertDialog.show();
    }

    /**
     * Assumes the owner's activity is a HomeActivity; any other type throws
     * ClassCastException. The search is closed first, as SearchUiConsumer does.
     */
    @Override
    public final void openConversation(ConversationModel conversation) {
        this.owner.closeSearch();
        ((HomeActivity) this.owner.requireActivity()).startConversation(conversation.uri, conversation.accountId);
    }

    public HomeActionHandler(SearchFragment owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
