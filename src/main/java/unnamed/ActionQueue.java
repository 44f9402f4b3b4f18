/*
 * A queue that runs the tasks submitted to it.
 */
package unnamed;

public interface ActionQueue {
    void submit(Runnable task);
}
