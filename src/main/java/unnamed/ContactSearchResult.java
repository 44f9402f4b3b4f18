/*
 * What a TV contact search delivers: the directory search results and the matching contacts that
 * are online.
 */
package unnamed;

import java.util.List;

public final class ContactSearchResult {
    public final SearchResult searchResults;
    public final List onlineContacts;

    public ContactSearchResult(SearchResult searchResults, List onlineContacts) {
        this.searchResults = searchResults;
        this.onlineContacts = onlineContacts;
    }
}
