/*
 * Turns a finished task into the result of the next step.
 */
package unnamed;

public interface TaskCompleteListener {
    Object then(ResultTask task) throws Exception;
}
