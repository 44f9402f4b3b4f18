/*
 * A session under way: events is the stream of what happens in it, which its listeners follow
 * until the stream ends.
 */
package unnamed;

public final class Session {
    public final EventStream events;

    public Session(EventStream events) {
        this.events = events;
    }
}
