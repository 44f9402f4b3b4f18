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
import androidx.leanback.widget.Presenter;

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
}
