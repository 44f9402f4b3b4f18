/*
 * The TV contact search screen. Its rows adapter holds up to two rows: the search results at the
 * top (searchRow) and the online contacts at the end (contactRow); ContactSearchController and its
 * result consumer fill and clear them. A row's cards are replaced through diffCallback, which
 * takes two cards as the same item when they show the same conversation as the same card type.
 */
package cx.ring.tv.search;

import android.content.Context;
import android.os.Bundle;

import androidx.leanback.app.SearchSupportFragment;
import androidx.leanback.widget.DiffCallback;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;

import cx.ring.application.ApplicationHolder;
import cx.ring.tv.contact.TVContactFragment;

import unnamed.AdapterReference;
import unnamed.AppSchedulers;
import unnamed.BindingObjectAdapter;
import unnamed.CardClickListener;
import unnamed.ContactCardItem;
import unnamed.ContactSearchController;
import unnamed.TvCardPresenter;
import unnamed.ViewHolderBinding;

public class ContactSearchFragment extends SearchSupportFragment
        implements SearchSupportFragment.SearchResultProvider, CardClickListener {
    public final ViewHolderBinding rowsAdapter = new ViewHolderBinding();
    public final DiffCallback diffCallback = new DiffCallback<ContactCardItem>() {
        @Override
        public boolean areItemsTheSame(ContactCardItem oldItem, ContactCardItem newItem) {
            return oldItem.conversation == newItem.conversation && oldItem.type == newItem.type;
        }

        @Override
        public boolean areContentsTheSame(ContactCardItem oldItem, ContactCardItem newItem) {
            return oldItem.conversation == newItem.conversation && oldItem.type == newItem.type;
        }
    };
    public AdapterReference searchRow;
    public AdapterReference contactRow;
    public ContactSearchController presenter;
    /** rowsAdapter as leanback's search results show it. */
    public ObjectAdapter resultsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationHolder app = ApplicationHolder.instance;
        presenter = new ContactSearchController(app.mAccountService, app.mConversationManager, AppSchedulers.mainThread());
        presenter.clickListener = this;
        resultsAdapter = new BindingObjectAdapter(rowsAdapter, new ListRowPresenter(), new TvCardPresenter(null));
        setSearchResultProvider(this);
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (item instanceof ContactCardItem) {
                presenter.clickListener.onCardClicked((ContactCardItem) item);
            }
        });
        presenter.setReference(this);
    }

    @Override
    public void onDestroy() {
        presenter.releaseReference();
        super.onDestroy();
    }

    @Override
    public ObjectAdapter getResultsAdapter() {
        return resultsAdapter;
    }

    @Override
    public boolean onQueryTextChange(String newQuery) {
        presenter.onQueryChanged(newQuery);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        presenter.onQueryChanged(query);
        return true;
    }

    /** A found contact opens its contact card over the search, which Back returns to. */
    @Override
    public void onCardClicked(ContactCardItem card) {
        Bundle args = new Bundle();
        args.putString("cx.ring.conversationUri", card.conversation.uri.asString());
        args.putString("cx.ring.accountId", card.conversation.accountId);
        TVContactFragment contact = new TVContactFragment();
        contact.setArguments(args);
        getParentFragmentManager().beginTransaction()
                .replace(android.R.id.content, contact, TVContactFragment.TAG)
                .addToBackStack(TVContactFragment.TAG)
                .commit();
    }

    /** The context the fragment is attached to; throws when it is not attached. */
    public Context N1() {
        return requireContext();
    }

    public String d1(int resId) {
        return getString(resId);
    }
}
