/*
 * Where the details a DeviceDetailsLoader loads are kept.
 */
package unnamed;

public interface DetailsRepository {
}
