/*
 * Title, description and avatar of a swarm conversation, read from its daemon map.
 */
package unnamed;

import java.util.Map;

public final class ConversationProfile {
    public final String title;
    public final String description;
    public final String avatar;

    public ConversationProfile(Map<?, ?> infos) {
        this.title = (String) infos.get("title");
        this.description = (String) infos.get("description");
        this.avatar = (String) infos.get("avatar");
    }
}
