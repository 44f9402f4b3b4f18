/*
 * One output of a camera stream (SortGroup), by id.
 */
package unnamed;

public final class GroupMember {
    public final int id;
    /** The handler the output goes to; groups sort by it (see GroupOrder). */
    public MultiModeHandler handler;
    /** The output's index; groups can sort by it too. */
    public int index;

    public GroupMember(int id) {
        this.id = id;
    }
}
