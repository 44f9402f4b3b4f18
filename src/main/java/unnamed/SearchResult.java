/*
 * One batch of messages found by a conversation search.
 */
package unnamed;

import java.util.List;

public final class SearchResult {
    public final List<Object> results;

    public SearchResult(List<Object> results) {
        this.results = results;
    }
}
