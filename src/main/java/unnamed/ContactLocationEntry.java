/*
 * A contact that started sharing its position, the conversation it shares it in, and the stream
 * of its positions (ContactLocation values, completed when the sharing stops).
 */
package unnamed;

import io.reactivex.Observable;

public final class ContactLocationEntry {
    public final FilterState contact;
    public final ConversationModel conversation;
    public final Observable<ContactLocation> location;

    public ContactLocationEntry(FilterState contact, ConversationModel conversation, Observable<ContactLocation> location) {
        this.contact = contact;
        this.conversation = conversation;
        this.location = location;
    }
}
