/*
 * Marks a callback that can be handed where task actions are expected; it declares nothing of its own.
 */
package unnamed;

public interface TaskAction {
}
