/*
 * An output surface a processor node hands downstream; close lets go of it.
 */
package unnamed;

public interface SurfaceFactory {
    /** Lets go of the surface; it is not drawn to any more. */
    void close();
}
