/*
 * The app's side of a media session's callbacks: the platform callback registered on the session,
 * the session it is bound to (held weakly) and the handler its work runs on. lock guards both.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class SessionCallback {
    public final Object lock = new Object();
    public final FrameworkCallback frameworkCallback = new FrameworkCallback(this);
    public WeakReference<SessionImpl21> sessionImpl;
    public CallbackHandler handler;
}
