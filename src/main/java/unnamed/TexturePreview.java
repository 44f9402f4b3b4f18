/*
 * A preview drawn on a TextureView; pendingFuture is the surface release not yet handled.
 */
package unnamed;

public class TexturePreview {
    public Object pendingFuture;
    /** The camera's request for the surface this preview draws on. */
    public SurfaceRequest surfaceRequest;
}
