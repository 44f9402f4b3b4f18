/*
 * An output surface a processor node hands downstream.
 */
package unnamed;

public interface SurfaceFactory {
}
