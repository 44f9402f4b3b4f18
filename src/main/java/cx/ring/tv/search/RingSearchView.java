/*
 * Callbacks for showing search errors and contacts, starting calls and clearing search.
 */
package cx.ring.tv.search;

import unnamed.FilterState;

public interface RingSearchView {

    void displayErrorToast(int error);

    void displayContact(String query, FilterState contact);

    void startCall(String query, String username);

    void clearSearch();

}
