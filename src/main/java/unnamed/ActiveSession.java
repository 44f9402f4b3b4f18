/*
 * The state while a session runs: it holds that session. Any other state means there is none.
 */
package unnamed;

public final class ActiveSession {
    public final Session session;

    public ActiveSession(Session session) {
        this.session = session;
    }
}
