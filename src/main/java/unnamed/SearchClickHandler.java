/*
 * One click listener for a SearchFragment, with kind choosing the action. The actions hide the
 * search view (0), show the keyboard for the screen's focused view (1, 2), emit a presence event
 * of now, which hides the screen's prompt (3), open the QR dialog of the current account (4), go
 * back (5: handleBack, 6: handleAlternateBack) or open the contact picker (any other). The
 * branches that open a dialog close the search afterwards.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.search.SearchView;

public final class SearchClickHandler implements View.OnClickListener {

    public final byte kind;
    public final SearchFragment fragment;


    // Constructors:


    public SearchClickHandler(SearchFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }



    // Overridden methods:



    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SearchBar2 var2 = fragment.searchBar;
                // Nothing happens when the fragment has no search bar.
                if (var2 != null) {
                    ((SearchView) var2.searchView).hide();
                }
                break;
            }
            case 1: {
                new DispatchingCallback(fragment.requireView(), (byte) 0).focusView();
                break;
            }
            case 2: {
                new DispatchingCallback(fragment.requireView(), (byte) 0).focusView();
                break;
            }
            case 3: {
                fragment.getPresenter().events.onNext(new PresenceEvent(true, System.currentTimeMillis()));
                break;
            }
            case 4: {
                final DeviceAccount account = fragment.getAccountService().getCurrentAccount();
                // Without a current account the click does nothing.
                if (account != null) {
                    final String accountId = account.getUri(false);
                    // getClass makes a missing input method service throw, and the keyboard is
                    // hidden before the dialog appears.
                    Object value = fragment.requireContext().getSystemService("input_method");
                    value.getClass();
                    ((InputMethodManager)value)
                            .hideSoftInputFromWindow(fragment.requireView().getWindowToken(), 0);

                    Integer flag = 1;
                    // The dialog receives 3, the flag 1 and the normalized account URI, and is
                    // shown under the shared tag.
                    BackendRunner.newInstance(3, flag, Normalizer.normalize(accountId))
                            .show(fragment.getParentFragmentManager(), ConstantsHolder.TAG);
                    fragment.closeSearch();
                }
                break;
            }
            case 5: {
                fragment.handleBack();
                break;
            }
            case 6: {
                fragment.handleAlternateBack();
                break;
            }
            default: {
                new ContactPickerFragment()
                        .show(fragment.getParentFragmentManager(), "on0");
                fragment.closeSearch();
            }
        }
    }
}
