/*
 * The TV screen of more options for a contact. It is injected through BaseHiltFragment2; its
 * fragment component (a TvContactMoreInjector) has nothing to fill in.
 */
package cx.ring.tv.contact.more;

import android.app.Activity;
import android.os.Bundle;

import unnamed.BaseFragment;
import unnamed.BaseHiltFragment2;
import unnamed.ContactMorePresenter;
import unnamed.ContactView;

public class TVContactMoreFragment extends BaseHiltFragment2 {

    /**
     * The preference screen shown inside the TV contact screen; its presenter holds the account and
     * contact, and its dialogs (DeleteContactListener) close the hosting activity.
     */
    public static class ContactMoreHost extends BaseFragment<ContactMorePresenter> implements ContactView {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferenceScreen(getPreferenceManager().createPreferenceScreen(requireContext()));
        }

        /** The activity the fragment is attached to, or null. */
        public Activity W0() {
            return getActivity();
        }
    }
}
