/*
 * A supervisor job under the given parent: a child that fails does not cancel it or its other
 * children, while cancelling the parent still cancels it.
 */
package unnamed;

import kotlinx.coroutines.JobImpl;

public final class SupervisorJobHandle extends JobImpl implements JobHandle {
    public SupervisorJobHandle(JobHandle parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
