/*
 * Base of tasks that need no behaviour beyond their type.
 */
package unnamed;

public abstract class BaseTask {
}
