/*
 * A daemon message copied into Java values: id, type, linearized parent, body, reactions,
 * editions and each member's status.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class MessageData {
    public final String id;
    public final String type;
    public final String parentId;
    public final Map<String, String> body;
    public final List<Map<String, String>> reactions;
    public final List<Map<String, String>> editions;
    public final Map<String, Integer> status;

    public MessageData(String id, String type, String parentId, Map<String, String> body, List<Map<String, String>> reactions, List<Map<String, String>> editions, Map<String, Integer> status) {
        this.id = id;
        this.type = type;
        this.parentId = parentId;
        this.body = body;
        this.reactions = reactions;
        this.editions = editions;
        this.status = status;
    }
}
