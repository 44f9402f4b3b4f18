/*
 * Combiners of search streams. RESULT_COMBINER joins an account's conversations, the search
 * result for the query and the query into a ContactSearchResult: the result as given, and the
 * conversations with an active contact whose name or address contains the query (ignoring case;
 * all of them for a blank query).
 */
package unnamed;

import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class SearchCombiners {
    public static final Function3<Object, Object, Object, ContactSearchResult> RESULT_COMBINER = (conversations, result, query) -> {
        String lowerQuery = ((String) query).toLowerCase(Locale.ROOT);
        List online = new ArrayList();
        for (ConversationModel conversation : (List<ConversationModel>) conversations) {
            FilterState contact = conversation.getContact();
            if (contact != null && contact.isActive()
                    && (StringHelper.isBlank(lowerQuery) || SyncStateRepository.matches(Collections.singletonList(contact), lowerQuery))) {
                online.add(conversation);
            }
        }
        return new ContactSearchResult((SearchResult) result, online);
    };

    private SearchCombiners() {
    }
}
