/*
 * A list of interactions with the policy it is listed under and the text it was filtered by. The
 * two-argument form leaves out what its mask marks as missing: bit 2 the policy (null), bit 4 the
 * text (empty).
 */
package unnamed;

import java.util.List;

public final class InteractionGroup {
    public final List list;
    public final ListPolicy policy;
    public final String query;

    public InteractionGroup(List list, ListPolicy policy, String query) {
        this.list = list;
        this.policy = policy;
        this.query = query;
    }

    public InteractionGroup(List list, int missing) {
        this(list, null, (missing & 4) != 0 ? "" : null);
    }
}
