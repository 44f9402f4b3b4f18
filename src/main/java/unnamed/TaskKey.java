/*
 * Identifies a task; equal keys name the same task.
 */
package unnamed;

public interface TaskKey {
}
