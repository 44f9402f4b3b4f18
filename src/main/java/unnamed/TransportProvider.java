/*
 * A transport backend, as the scheduler's registry keeps it.
 */
package unnamed;

public interface TransportProvider {
}
