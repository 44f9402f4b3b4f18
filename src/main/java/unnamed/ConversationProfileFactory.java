/*
 * Builds a conversation's profile from the daemon's map of it.
 */
package unnamed;

import java.util.Map;

public final class ConversationProfileFactory {
    public ConversationProfile create(Map<?, ?> infos) {
        return new ConversationProfile(infos);
    }
}
