/*
 * The conference a screen follows; current moves to another conference when the call is merged
 * into one (or a conference falls back to a single call).
 */
package unnamed;

public final class TrackedConference {
    public Conference current;

    public TrackedConference(Conference current) {
        this.current = current;
    }
}
