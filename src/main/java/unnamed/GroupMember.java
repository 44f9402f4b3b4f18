/*
 * One output of a camera stream (SortGroup), by id.
 */
package unnamed;

public final class GroupMember {
    public final int id;

    public GroupMember(int id) {
        this.id = id;
    }
}
