/*
 * Updates a SearchFragment's search UI from pairs passed to accept, and opens a conversation
 * picked from the results. Kind 1 takes a pair of two lists: it refreshes the empty state when the
 * first list is empty, then pushes the second list, the contacts, into the adapter and summary
 * card. Any other kind takes an account and profile pair and turns them into an avatar navigation
 * icon on the search bar. Every view access is guarded by a null check on the host's searchBar
 * binding, so values that arrive after the views are gone change nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

import cx.ring.client.HomeActivity;
import cx.ring.fragments.SmartListFragment;

import java.util.ArrayList;
import java.util.List;

public final class SearchUiConsumer implements ConversationListListener, Consumer3 {
    public final byte kind;

    public final SearchFragment host;

    public SearchUiConsumer(SearchFragment aHost, byte aId) {
        this.kind = aId;
        this.host = aHost;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 1 -> {
                var pending = ((ContactBinding) obj);

                var accounts = (List) pending.first;
                if (accounts.isEmpty()) {
                    // The empty-state refresh does not stop the update; the contact list below is
                    // applied in every case.
                    host.refreshEmptyState();
                }

                var contacts = (List) pending.second;
                SearchUiConsumer.applyListAndSummary(host, contacts, accounts);
            }

            default -> {
                var pending = ((ContactBinding) obj);

                SearchBar2 binding = host.searchBar;
                if (binding != null) {
                    View root = (CoordinatorLayout) binding.root;
                    SearchBar bar = (SearchBar) binding.searchBarView;
                    Context context = root.getContext();
                    DeviceAccount account = (DeviceAccount) pending.first;
                    // The avatar is built from both halves of the pair, using the account's own
                    // avatar mode.
                    AvatarDrawable avatar = AvatarFactory.create(context, account, (EmptyResults) pending.second, account.isEnabled());
                    // 6dp inset around the avatar used as navigation icon
                    int inset = (int) TypedValue.applyDimension(1, 6.0F, host.getResources().getDisplayMetrics());
                    // The LayerDrawable is there so the inset can shrink the avatar inside the
                    // icon bounds; on a density of 3 the 6dp inset is 18 px on each side.
                    LayerDrawable drawable = new LayerDrawable(new Drawable[]{avatar});
                    drawable.setLayerInset(0, inset, inset, inset, inset);
                    bar.setNavigationIcon(drawable);
                    ((SearchView) binding.searchView).getToolbar().setNavigationIcon(AppCompatResources.getDrawable(root.getContext(), 2131231079));
                }
            }

        }
    }

    /**
     * Reads the summary views from the binding and gives up early if the binding is gone.
     */
    private static void applyListAndSummary(SearchFragment aHost, List aContacts, List aAccounts) {
        SearchBar2 binding = aHost.searchBar;
        if (binding == null) {
            return;
        }
        ContainerHolder summaryViews = (ContainerHolder) binding.resultViews;
        ConversationListAdapter adapter = aHost.adapter;
        if (adapter != null) {
            // The contacts are copied into a new ArrayList, so later changes to the caller's list
            // do not reach the adapter.
            adapter.updateModel(new ConversationListState(new ArrayList(aContacts), 6));
        }

        boolean empty = aContacts.isEmpty();
        CardView summaryCard = (CardView) summaryViews.second;
        int visibility;
        if (empty) {
            // 8 is View.GONE and 0 is View.VISIBLE: an empty result hides the summary card, any
            // contact shows it.
            visibility = 8;
        } else {
            visibility = 0;
        }

        summaryCard.setVisibility(visibility);
        if (!empty) {
            Chip countChip = (Chip) summaryViews.first;
            // The chip shows the contact count, so three contacts give the text "3".
            countChip.setText(String.valueOf(aContacts.size()));
            TextView namesView = (TextView) summaryViews.third;
            // The names text joins the first list with ", " separators through UrlUtils.joinToString,
            // passing each entry through a DirectoryFilter.
            namesView.setText(UrlUtils.joinToString(aAccounts, ", ", null, null, new DirectoryFilter((byte) 21), 30));
        }

        // The binding is read and null-checked again before the container padding is touched.
        SearchBar2 current = aHost.searchBar;
        if (current != null) {
            LinearLayout container = (LinearLayout) current.resultContainer;
            int bottomPadding;
            if (empty) {
                bottomPadding = 0;
            } else {
                bottomPadding = aHost.getResources().getDimensionPixelSize(2131165274);
            }

            // Top padding is always 0, left and right keep their current values, and the bottom
            // gets the dimension only when there are results.
            container.setPadding(container.getPaddingLeft(), 0, container.getPaddingRight(), bottomPadding);
        }
        if (!empty) {
            // When there are results, the smart list scrolls back to its top, but only if the list
            // fragment and its RecyclerView both exist.
            SmartListFragment listFragment = aHost.listFragment;
            if (listFragment != null) {
                RecyclerView holder = listFragment.recycler;
                if (holder != null) {
                    holder.scrollToPosition(0);
                }
            }
        }
    }

    @Override
    public final void openConversation(ConversationModel aConvo) {
        // The search is closed before the conversation is shown, and the host's activity must be a
        // HomeActivity or the cast fails.
        this.host.closeSearch();
        HomeActivity activity = (HomeActivity) host.requireActivity();
        String accountId = aConvo.accountId;
        activity.startConversation(aConvo.uri, accountId);
    }

    @Override
    public final void showChoiceDialog(ConversationModel aConvo) {

    }
}
