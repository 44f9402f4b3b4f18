/*
 * The state callbacks registered for a capture session.
 */
package unnamed;

public final class SessionCallbacks {
    public CallbackRef callbacks;
}
