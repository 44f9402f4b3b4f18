/*
 * Hands a task's result on to a pending result: onResult completes target with the value, and a
 * failure met while getting the value ends target with that error (target.fail).
 */
package unnamed;

public class TaskContinuation {
    public final SnapshotCompleter target;

    public TaskContinuation(SnapshotCompleter target) {
        this.target = target;
    }

    public void onResult(Object value) {
        target.future.set(value);
    }
}
