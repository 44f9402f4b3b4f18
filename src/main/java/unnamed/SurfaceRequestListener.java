/*
 * Answers a camera's request for a surface to draw its stream into.
 */
package unnamed;

public interface SurfaceRequestListener {
    void onEvent(SurfaceRequest request);
}
