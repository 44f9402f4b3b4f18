/*
 * One click listener for a SearchFragment, with kind choosing the action. The actions call the
 * search view, show the keyboard, emit a presence event, open a dialog for the current account, or
 * delegate back and secondary actions. The branches that open a dialog close the search
 * afterwards.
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
                    ((SearchView) var2.searchView).k();
                }
                break;
            }
            case 1: {
                Keyboard.open(fragment.requireHostContext());
                break;
            }
            case 2: {
                Keyboard.open(fragment.requireHostContext());
                break;
            }
            case 3: {
                ((ChatFragment) fragment.getPresenter()).events.emit(new PresenceEvent(System.currentTimeMillis(), true));
                break;
            }
            case 4: {
                final DeviceAccount account = fragment.getAccountSource().getCurrentAccount();
                // Without a current account the click does nothing.
                if (account != null) {
                    final String accountId = account.getUri(false);
                    // getClass makes a missing input method service throw, and the keyboard is
                    // hidden before the dialog appears.
                    Object value = fragment.requireHostContext().getSystemService("input_method");
                    value.getClass();
                    ((InputMethodManager)value)
                            .hideSoftInputFromWindow(fragment.requireHostView().getWindowToken(), 0);

                    Integer flag = 1;
                    // The dialog receives 3, the flag 1 and the normalized account URI, and is
                    // shown under the shared tag.
                    BackendRunner.newInstance(3, flag, Normalizer.parse(accountId))
                            .showDialog(fragment.getHostFragmentManager(), ConstantsHolder.TAG);
                    fragment.closeSearch();
                }
                break;
            }
            case 5: {
                fragment.handleBackAction();
                break;
            }
            case 6: {
                fragment.handleSecondaryAction();
                break;
            }
            default: {
                new BottomSheet()
                        .showDialog(fragment.getHostFragmentManager(), "on0");
                fragment.closeSearch();
            }
        }
    }
}
