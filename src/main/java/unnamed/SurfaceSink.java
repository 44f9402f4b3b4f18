/*
 * Takes the surface an upstream node provides.
 */
package unnamed;

public interface SurfaceSink {
    void provide(SurfaceFactory surface);
}
