/*
 * A participant of a call or conference as its tile shows it: info says who it is (contact) and
 * in what state (details), and visible whether its tile is on screen.
 */
package unnamed;

public final class Participant {
    public final Info info;
    public final boolean visible;

    public Participant(Info info, boolean visible) {
        this.info = info;
        this.visible = visible;
    }

    public static final class Info {
        public final FilterResult contact;
        public final Details details;

        public Info(FilterResult contact, Details details) {
            this.contact = contact;
            this.details = details;
        }
    }

    public static final class Details {
        /** True while the participant is the active (speaking or pinned) one. */
        public final boolean active;

        public Details(boolean active) {
            this.active = active;
        }
    }
}
