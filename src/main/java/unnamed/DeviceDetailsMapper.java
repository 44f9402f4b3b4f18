/*
 * The event transport's work scheduler, which has the store's events uploaded later.
 */
package unnamed;

public class DeviceDetailsMapper {
}
