/*
 * Gives the default configuration of each kind of use case for a camera.
 */
package unnamed;

public interface UseCaseConfigFactory {
}
