/*
 * Kind of a conversation. The first four are the daemon's modes by their number; Legacy is a
 * conversation outside swarms, Request one offered and not yet accepted, Syncing one accepted and
 * not yet fetched.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum ConversationMode {
    OneToOne, AdminInvitesOnly, InvitesOnly, Public, Legacy, Request, Syncing;

    public static final List<ConversationMode> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
    public static final Map<Integer, ConversationMode> BY_VALUE = new HashMap<>();

    static {
        for (ConversationMode mode : values()) {
            BY_VALUE.put(mode.ordinal(), mode);
        }
    }

    /** Whether this is one of the daemon's swarm modes (OneToOne to Public). */
    public boolean isSwarm() {
        return ordinal() <= Public.ordinal();
    }
}
