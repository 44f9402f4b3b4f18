/*
 * A surface processor's hold on the GL renderer it draws with.
 */
package unnamed;

public final class RenderHandle {
    public final GlFrameRenderer renderer;

    public RenderHandle(GlFrameRenderer renderer) {
        this.renderer = renderer;
    }
}
