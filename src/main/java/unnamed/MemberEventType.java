/*
 * What happened to a member of a swarm conversation, in the order of the daemon's event codes:
 * 0 invited, 1 joined, 2 left, 3 banned, 4 unbanned.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum MemberEventType {
    Add, Join, Remove, Ban, Unban;

    /** The types by event code. */
    public static final List<MemberEventType> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
}
