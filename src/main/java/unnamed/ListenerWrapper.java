/*
 * Pairs a target object with a listener and forwards each event given to c straight to the
 * listener's d method.
 */
package unnamed;

public final class ListenerWrapper extends ListenerBase {
    public static final int DEFAULT_FLAGS = 0;
    public final EventReceiver listener;
    public final Object target;

    public ListenerWrapper(Object target, EventReceiver listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void c(SourcedEvent event) {
        this.listener.d(event);
    }
}
