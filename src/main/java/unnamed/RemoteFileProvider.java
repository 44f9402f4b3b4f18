/*
 * Provides files fetched from elsewhere.
 */
package unnamed;

public class RemoteFileProvider {
}
