/*
 * One row of the conversation picker (ConversationSelectDialogV2): a conversation (item) and the
 * members of it that can be picked (contacts). keys are those members' addresses, the keys the
 * picker's selection holds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ConversationGroup {
    public final ConversationItem item;
    public final List<FilterResult> contacts;
    public final List<String> keys;

    public ConversationGroup(ConversationItem item, List<FilterResult> contacts) {
        this.item = item;
        this.contacts = contacts;
        this.keys = new ArrayList<>(contacts.size());
        for (FilterResult contact : contacts) {
            keys.add(contact.contact.uri.getUri());
        }
    }
}
