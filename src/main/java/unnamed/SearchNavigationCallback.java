/*
 * Observes the navigator's lifecycle on behalf of a search screen.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

public final class SearchNavigationCallback implements DefaultLifecycleObserver {
    public final SearchFragment fragment;

    public SearchNavigationCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }
}
