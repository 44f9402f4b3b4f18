/*
 * Handle for a listener added to an object through reflection: calling removeMethod on target with
 * listener takes it off again.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ListenerSubscription {
    public final Method removeMethod;
    public final Object target;
    public final Object listener;

    public ListenerSubscription(Method removeMethod, Object target, Object listener) {
        this.removeMethod = removeMethod;
        this.target = target;
        this.listener = listener;
    }
}
