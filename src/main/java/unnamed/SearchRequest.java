/*
 * A search over an account's conversations: the conversations searched (or, in a result, those
 * that match), what they came from (source) and the typed query.
 */
package unnamed;

import java.util.List;

public final class SearchRequest {
    public final List conversations;
    public final Object source;
    public final String query;

    public SearchRequest(List conversations, Object source, String query) {
        this.conversations = conversations;
        this.source = source;
        this.query = query;
    }
}
