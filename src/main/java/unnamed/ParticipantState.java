/*
 * State of one participant: whether it is flagged, and the source it came from, whose entry
 * holds the participant's key.
 */
package unnamed;

public final class ParticipantState {
    public boolean flagged;
    public Source source;

    public static final class Source {
        public Entry entry;
    }

    public static final class Entry {
        public Object key;
    }
}
