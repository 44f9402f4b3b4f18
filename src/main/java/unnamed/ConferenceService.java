/*
 * Keeps what is known of each conference participant: participant(contact) is that contact's
 * details as they are now and as they change.
 */
package unnamed;

import java.util.HashMap;

public final class ConferenceService {
    public static final String TAG = LogUtils.getTag(ConferenceService.class);

    private final HashMap<String, Subscriptions> participants = new HashMap<>();

    public synchronized Subscriptions participant(ContactAccount contact) {
        Subscriptions details = participants.get(contact.getUri());
        if (details == null) {
            details = new Subscriptions(contact);
            participants.put(contact.getUri(), details);
        }
        return details;
    }
}
