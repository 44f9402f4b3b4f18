/*
 * Holds whether a renderer is ready; queued render work runs its task while it is, its fallback
 * otherwise.
 */
package unnamed;

public final class RenderHolder {
    public volatile boolean ready;
    /** A frame is waiting to be drawn. */
    public volatile boolean dirty;
    /** Draws one frame; null while there is nothing to draw with. */
    public Runnable renderer;

    /** Draws the waiting frame if the renderer is ready; otherwise it stays waiting. */
    public final void render() {
        Runnable draw = renderer;
        if (ready && dirty && draw != null) {
            dirty = false;
            draw.run();
        }
    }
}
