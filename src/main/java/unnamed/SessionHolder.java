/*
 * Holds the camera session currently in use. reset drops it (or puts next in its place), so the
 * next user opens a fresh one; a session being dropped is closed when it can be.
 */
package unnamed;

public final class SessionHolder {
    public static final String TAG = LogUtils.getTag(SessionHolder.class);

    public Object session;

    public final synchronized void reset(Object next) {
        Object previous = session;
        session = next;
        if (previous != next && previous instanceof AutoCloseable) {
            try {
                ((AutoCloseable) previous).close();
            } catch (Exception e) {
                android.util.Log.w(TAG, "Error closing session", e);
            }
        }
    }

    public final void reset() {
        reset(null);
    }
}
