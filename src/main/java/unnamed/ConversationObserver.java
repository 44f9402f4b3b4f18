/*
 * For a conversation's member list: with presence, a stream of the list again each time one of
 * the members changes (each member's own stream, combined); without it, or for no members, a
 * stream of just the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ConversationObserver implements io.reactivex.functions.Function<Object, io.reactivex.Observable<Object>> {
    public final ConversationManager manager;
    public final ConversationModel conversation;
    public final boolean withPresence;

    public ConversationObserver(ConversationManager manager, ConversationModel conversation, boolean withPresence) {
        this.manager = manager;
        this.conversation = conversation;
        this.withPresence = withPresence;
    }

    @Override
    public io.reactivex.Observable<Object> apply(Object value) {
        List<FilterState> contacts = (List<FilterState>) value;
        if (!withPresence || contacts.isEmpty()) {
            return io.reactivex.Observable.just(value);
        }
        List<io.reactivex.Observable<Object>> members = new ArrayList<>(contacts.size());
        for (FilterState contact : contacts) {
            members.add(contact.observable);
        }
        return io.reactivex.Observable.combineLatest(members, states -> new ArrayList<Object>(Arrays.asList(states)));
    }
}
