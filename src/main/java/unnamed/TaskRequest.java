/*
 * Options of one run of a task; DEFAULT is the run with no special options.
 */
package unnamed;

public final class TaskRequest {
    public static final TaskRequest DEFAULT = new TaskRequest();

    private TaskRequest() {
    }
}
