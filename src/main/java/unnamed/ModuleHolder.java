/*
 * The holder handed to Preconditions2's second constructor; post runs a task on the executor
 * given.
 */
package unnamed;

public class ModuleHolder {
    /** For a video encoder: its session and the executor its callbacks run on. */
    public CodecSession session;
    public CallbackExecutor executor;

    public final void post(Runnable task, java.util.concurrent.Executor executor) {
        executor.execute(task);
    }
}
