/*
 * An ExecutorFactory under the name some callers give it.
 */
package unnamed;

public abstract class Scheduler2 extends ExecutorFactory {
}
