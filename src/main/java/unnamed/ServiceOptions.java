/*
 * What the backend registry gives each transport backend it creates.
 */
package unnamed;

public class ServiceOptions {
}
