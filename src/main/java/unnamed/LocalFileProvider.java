/*
 * Provides files stored on the device.
 */
package unnamed;

public class LocalFileProvider {
}
