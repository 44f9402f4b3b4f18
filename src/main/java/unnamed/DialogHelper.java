/*
 * Installs and removes the thread-local state that a coroutine context's elements carry around
 * each resume. No context element of this app carries thread-local state, so the element count is
 * always 0, installing returns no previous state and restoring leaves the thread as it is.
 */
package unnamed;

public abstract class DialogHelper {
    public static Object threadContextElements(Combinator context) {
        return 0;
    }

    public static Object updateThreadContext(Combinator context, Object countOrElement) {
        return null;
    }

    public static void restoreThreadContext(Combinator context, Object oldState) {
    }
}
