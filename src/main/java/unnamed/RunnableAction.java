/*
 * An action run when a task completes; it may throw.
 */
package unnamed;

public interface RunnableAction {
    void run() throws Exception;
}
