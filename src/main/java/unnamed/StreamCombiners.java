/*
 * Combiners of conversation streams. CONVERSATION_COMBINER joins an account's conversations,
 * what the query's lookup gave and the query into the SearchRequest the conversation search runs.
 */
package unnamed;

import io.reactivex.functions.Function3;

import java.util.List;

public final class StreamCombiners {
    public static final Function3<Object, Object, Object, SearchRequest> CONVERSATION_COMBINER =
            (conversations, source, query) -> new SearchRequest((List) conversations, source, (String) query);

    private StreamCombiners() {
    }
}
