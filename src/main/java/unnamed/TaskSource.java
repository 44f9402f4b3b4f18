/*
 * Settles a ResultTask from the producing side: deliver fails it with the given exception.
 */
package unnamed;

public class TaskSource {
    public final ResultTask task = new ResultTask();

    public boolean deliver(Exception failure) {
        return task.trySetException(failure);
    }
}
