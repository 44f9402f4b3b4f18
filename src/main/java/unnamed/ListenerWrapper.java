/*
 * Pairs a target object with a listener and forwards each event given to c straight to the
 * listener's d method.
 */
package unnamed;

public final class ListenerWrapper extends lm1 {
    public static final int DEFAULT_FLAGS = 0;
    public final vm1 listener;
    public final Object target;

    public ListenerWrapper(Object target, vm1 listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void c(s74 event) {
        this.listener.d(event);
    }
}
