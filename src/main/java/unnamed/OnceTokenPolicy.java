/*
 * Filter policy that lets one pass through at a time. isAllowed succeeds only while the state is
 * empty, and then fills it. getRules empties the state again and returns no rules.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class OnceTokenPolicy extends FilterPolicy {
    public final AtomicReference state = new AtomicReference<>();

    @Override
    public final boolean isAllowed(final FilterContext filterContext) {
        DispatcherRef dispatcherRef = (DispatcherRef) filterContext;
        final AtomicReference state = this.state;
        if (state.get() != null) {
            return false;
        }
        // Once the state is filled, every later isAllowed returns false until getRules runs.
        state.set(GeneralUtils.NONE_STATE);
        return true;
    }

    @Override
    public final Continuation[] getRules(final FilterContext filterContext) {
        DispatcherRef dispatcherRef = (DispatcherRef) filterContext;
        // Clearing the state reopens the policy, so the next isAllowed returns true.
        this.state.set(null);
        return Continuations.EMPTY;
    }
}
