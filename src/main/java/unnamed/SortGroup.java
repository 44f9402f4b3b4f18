/*
 * A camera stream, by id, with the outputs (GroupMember) it draws into.
 */
package unnamed;

import java.util.ArrayList;

public final class SortGroup {
    public final int id;
    public final ArrayList members;

    public SortGroup(int id, ArrayList members) {
        this.id = id;
        this.members = members;
    }
}
