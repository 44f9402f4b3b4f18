/*
 * The provider of the event-transport work scheduler.
 */
package unnamed;

public interface RxProvider extends ValueProvider {
}
