/*
 * When a task may run.
 */
package unnamed;

public interface ReadyCondition {
}
