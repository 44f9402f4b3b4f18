/*
 * An item of a conversation as a list shows it; payload is the interaction it carries. A
 * conversation shown as a whole (in a picker or a details header) is also an item: its account,
 * address, mode and title, its members as shown (contacts), the request it still waits on
 * (pendingRequest), and whether the user can still write in it (readOnly is set when the user left
 * or was banned).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ConversationItem {
    public final Object payload;
    public String accountId;
    public ContactAccount uri;
    public ConversationMode mode;
    public String title;
    public boolean readOnly;
    /** The request the conversation still waits on; null once it is accepted. */
    public ConversationRequest pendingRequest;
    public List<FilterResult> contacts = new ArrayList<>();

    public ConversationItem(Object payload) {
        this.payload = payload;
    }

    /** A swarm with more than a one-to-one exchange: a swarm mode other than OneToOne. */
    public boolean isGroup() {
        return mode != null && mode.isSwarm() && mode != ConversationMode.OneToOne;
    }

    /** The member a one-to-one conversation is with: the first member that is not the user; null when none. */
    public FilterResult getMainContact() {
        for (FilterResult contact : contacts) {
            if (!contact.contact.isUser) {
                return contact;
            }
        }
        return null;
    }
}
