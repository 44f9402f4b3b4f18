/*
 * A preview drawn on a TextureView; pendingFuture is the surface release not yet handled.
 */
package unnamed;

public class TexturePreview {
    public Object pendingFuture;
}
