/*
 * The SearchBarCallback of a search results screen: fragment is the screen it reports to.
 */
package unnamed;

public final class SearchFragmentCallback implements SearchBarCallback {
    public final SearchResultsFragment fragment;

    public SearchFragmentCallback(SearchResultsFragment fragment) {
        this.fragment = fragment;
    }
}
