/*
 * Helpers shared by the file providers.
 */
package unnamed;

public class ProviderUtils {
}
