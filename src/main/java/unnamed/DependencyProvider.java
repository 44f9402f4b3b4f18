/*
 * A provider in the event-transport object graph: each get call hands out the object it stands for.
 */
package unnamed;

public interface DependencyProvider extends ValueProvider {
}
