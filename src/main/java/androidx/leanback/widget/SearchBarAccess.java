/*
 * Reaches the listener of a leanback SearchBar, which the library keeps package-private
 * (mSearchBarListener).
 */
package androidx.leanback.widget;

public final class SearchBarAccess {
    private SearchBarAccess() {
    }

    /** The listener set with setSearchBarListener, null when none. */
    public static SearchBar.SearchBarListener getSearchBarListener(SearchBar bar) {
        return bar.mSearchBarListener;
    }
}
