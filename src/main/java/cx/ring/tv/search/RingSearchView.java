package cx.ring.tv.search;

import cx.ring.model.CallContact;

public interface RingSearchView {

    void displayErrorToast(int error);

    void displayContact(String query, CallContact contact);

    /**
     * Takes both the typed query and the resolved username, which may differ.
     */
    void startCall(String query, String username);

    void clearSearch();

}
