/*
 * What the conversation list shows: the account's conversations and the public directory's search
 * results for the current query. When there are results, the list is: a header, the results, then
 * (when there are conversations) a second header and the conversations; with no results it is
 * only the conversations. getItem and getSize follow that layout (headers are null items).
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ConversationListState {
    public static final SearchResult NO_RESULTS = new SearchResult(Collections.emptyList());

    public final List conversations;
    public final SearchResult searchResult;

    public ConversationListState(List conversations, SearchResult searchResult) {
        this.conversations = conversations != null ? conversations : Collections.emptyList();
        this.searchResult = searchResult != null ? searchResult : NO_RESULTS;
    }

    /**
     * The conversations alone; mask is the caller's default-argument mask: bit 1 leaves the
     * conversations empty, and the search results are always empty.
     */
    public ConversationListState(List conversations, int mask) {
        this((mask & 1) != 0 ? null : conversations, NO_RESULTS);
    }

    /** Rows in the list, headers included. */
    public int getSize() {
        List results = searchResult.results;
        if (results.isEmpty()) {
            return conversations.size();
        }
        return 1 + results.size() + (conversations.isEmpty() ? 0 : 1 + conversations.size());
    }

    /** The conversation shown at that row; null for a header row. */
    public ConversationModel getItem(int position) {
        List results = searchResult.results;
        if (results.isEmpty()) {
            return (ConversationModel) conversations.get(position);
        }
        if (position == 0) {
            return null;
        }
        if (position <= results.size()) {
            return (ConversationModel) results.get(position - 1);
        }
        int index = position - results.size() - 2;
        return index < 0 ? null : (ConversationModel) conversations.get(index);
    }
}
