/*
 * Scope a TaskExecutor runs its work in.
 */
package unnamed;

public interface TaskScope {
}
