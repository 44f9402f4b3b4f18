/*
 * The TV contact search screen. Its rows adapter holds up to two rows: the search results at the
 * top (searchRow) and the online contacts at the end (contactRow); ContactSearchController and its
 * result consumer fill and clear them. A row's cards are replaced through diffCallback, which
 * takes two cards as the same item when they show the same conversation as the same card type.
 */
package cx.ring.tv.search;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.DiffCallback;

import unnamed.AdapterReference;
import unnamed.ContactCardItem;
import unnamed.ViewHolderBinding;

public class ContactSearchFragment extends Fragment {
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

    /** The context the fragment is attached to; throws when it is not attached. */
    public Context N1() {
        return requireContext();
    }

    public String d1(int resId) {
        return getString(resId);
    }
}
