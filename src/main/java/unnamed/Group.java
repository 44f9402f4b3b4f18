/*
 * A group of requests in the queue: key names it (its id) and is told when the group is dropped
 * or pruned; members are the Tokens of the requests it covers.
 */
package unnamed;

import java.util.List;

public class Group implements Entry {
    public final Key key;
    public final List<Token> members;

    public Group(Key key, List<Token> members) {
        this.key = key;
        this.members = members;
    }

    @Override
    public String toString() {
        return "Group(" + key.id + ", " + members + ")";
    }

    /** The group's id and what happens when the group leaves the queue. */
    public abstract static class Key {
        public final String id;

        public Key(String id) {
            this.id = id;
        }

        /** The group was taken out of the queue; cause is null when it was only superseded. */
        public abstract void onRemove(Throwable cause);
    }
}
