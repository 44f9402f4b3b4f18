/*
 * Counts users in one long and shuts down once the count falls to zero after a non-daemon user has
 * joined; runNextTask drains queued tasks one at a time.
 */
package unnamed;

public abstract class ReferenceCountedTask extends Dispatcher {
    public static final int IDLE = 0;

    public long refCount;
    public boolean closeRequested;
    public TaskDeque pendingTasks;

    public final void release(boolean daemon) {
        // Daemon users count in steps of 0x100000000 and others in steps of 1: acquire(false)
        // gives 1, then release(false) gives 0 and calls shutdown.
        this.refCount -= daemon ? 0x100000000L : 1L;
        if (this.refCount <= (long)0 && this.closeRequested) {
            this.shutdown();
        }
    }

    public final void acquire(boolean daemon) {
        this.refCount += daemon ? 0x100000000L : 1L;
        if (!daemon) {
            this.closeRequested = true;
        }
    }

    public abstract long nextDeadline();

    public final boolean runNextTask() {
        DispatchedTask obj;
        if (this.pendingTasks != null) {
            TaskDeque dq = this.pendingTasks;
            if ((obj = (DispatchedTask) (dq.isEmpty() ? null : dq.removeFirst())) != null) {
                obj.run();
                return true;
            }
        }

        return false;
    }

    public abstract void shutdown();
}
