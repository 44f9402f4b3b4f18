/*
 * The outcome side of a background job: the session the job opened and the result it produced,
 * read by the callback that runs when the job completes without error.
 */
package unnamed;

public final class SessionCloser {
    public Object session;
    public Object result;

    public SessionCloser(Object session) {
        this.session = session;
    }

    public final Object getSession() {
        return session;
    }

    public final Object getResult() {
        return result;
    }

    /** The result the job left once its session is closed; the closer is only reached after that. */
    public final Object awaitClosed(Continuation continuation) {
        return result;
    }
}
