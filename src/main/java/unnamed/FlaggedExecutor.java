/*
 * An executor that marks the thread while it runs one of its tasks (TaskDispatcher2 kind 12), so
 * code can ask whether it runs inside it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class FlaggedExecutor implements Executor {
    public final Executor delegate;
    public final ThreadLocal<Boolean> runningFlag = new ThreadLocal<>();

    public FlaggedExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(new TaskDispatcher2(this, command, (byte) 12));
    }

    /** True on a thread that is running one of this executor's tasks. */
    public boolean isRunningHere() {
        return Boolean.TRUE.equals(runningFlag.get());
    }
}
