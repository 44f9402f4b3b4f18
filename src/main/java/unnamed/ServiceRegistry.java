/*
 * The event uploader's registry of transport backends.
 */
package unnamed;

public class ServiceRegistry {
}
