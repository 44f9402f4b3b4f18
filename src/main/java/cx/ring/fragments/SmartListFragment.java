/*
 * The screen of the account's conversation list (the smart list), driven by a SmartListPresenter
 * it is given when attached.
 */
package cx.ring.fragments;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.HiltBaseFragment;
import unnamed.SmartListPresenter;

public class SmartListFragment extends HiltBaseFragment<SmartListPresenter, SmartListFragment> {
    /** The list's RecyclerView; null while the view does not exist. */
    public RecyclerView recycler;
}
