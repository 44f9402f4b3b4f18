/*
 * The TV home screen: rows of conversations and account actions. Clicking a contact card opens
 * its TVContactFragment on top of this one.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.DiffCallback;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;

public class TVHomeFragment extends BrowseSupportFragment {
    public static final String TAG = "TVHomeFragment";

    public TVHomePresenter presenter;
    /** The screen's rows. */
    public RowItemsAdapter rowsAdapter;
    /** The row of conversations, made on the first non-empty list; null until then. */
    public ListRow contactsRow;
    /** The cards of contactsRow. */
    public RowItemsAdapter contactsAdapter;
    /** Presents one conversation card. */
    public Presenter cardPresenter;
    /** Tells which cards stand for the same conversation when the list changes. */
    public DiffCallback diffCallback;

    /** The activity the fragment is attached to, or null. */
    public Activity W0() {
        return getActivity();
    }

    /** The activity the fragment is attached to; throws when detached. */
    public FragmentActivity L1() {
        return requireActivity();
    }

    /** The manager this fragment is added to; throws when it is not added. */
    public FragmentManager b1() {
        return getParentFragmentManager();
    }

    /** The manager this fragment is added to, or null when it is not added. */
    public FragmentManager getL0() {
        return isAdded() ? getParentFragmentManager() : null;
    }

    public void V1(Intent intent, Bundle options) {
        startActivity(intent, options);
    }

    public String d1(int resId) {
        return getString(resId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TVHomePresenter();
        setTitle(getString(R.string.app_name));
        setHeadersState(HEADERS_DISABLED);
        rowsAdapter = new RowItemsAdapter(new ListRowPresenter());
        cardPresenter = new TvCardPresenter(presenter.accountSubject);
        diffCallback = new DiffCallback<ContactCardItem>() {
            @Override
            public boolean areItemsTheSame(ContactCardItem oldItem, ContactCardItem newItem) {
                return oldItem.conversation == newItem.conversation;
            }

            @Override
            public boolean areContentsTheSame(ContactCardItem oldItem, ContactCardItem newItem) {
                return false;
            }
        };
        // The account row comes first and the preferences row last; the conversations row goes
        // between them (index 1) once there are conversations.
        RowItemsAdapter accountActions = new RowItemsAdapter(cardPresenter);
        accountActions.add(new HeaderActionItem(HeaderActionType.SHARE_ACCOUNT));
        accountActions.add(new HeaderActionItem(HeaderActionType.PROFILE));
        accountActions.add(new HeaderActionItem(HeaderActionType.SEARCH));
        rowsAdapter.add(new CardRow(new RowHeader(getString(R.string.tv_account_row), 0), accountActions, new CardSelector(1)));
        RowItemsAdapter preferences = new RowItemsAdapter(cardPresenter);
        preferences.add(new HeaderActionItem(HeaderActionType.SETTINGS));
        rowsAdapter.add(new CardRow(new RowHeader(getString(R.string.tv_settings_row), 2), preferences, new CardSelector(2)));
        setAdapter(rowsAdapter);
        DispatchAdapter clickListener = new DispatchAdapter(this, (byte) 0);
        setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) ->
                clickListener.onItemClicked((PresenterViewHolder) itemViewHolder, item, null, row));
        presenter.bindView(this, ApplicationHolder.instance.mAccountService);
    }

    /** The shown account changed: its card in the account row names it again. */
    public void showAccount() {
        RowItemsAdapter accountActions = (RowItemsAdapter) ((ListRow) rowsAdapter.get(0)).getAdapter();
        accountActions.observable.notifyChanged(0, 1);
    }

    @Override
    public void onDestroy() {
        presenter.releaseReference();
        super.onDestroy();
    }
}
