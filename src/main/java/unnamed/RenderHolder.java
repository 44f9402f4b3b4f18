/*
 * Holds whether a renderer is ready; queued render work runs its task while it is, its fallback
 * otherwise.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

public final class RenderHolder {
    public volatile boolean ready;
    /** A frame is waiting to be drawn. */
    public volatile boolean dirty;
    /** Draws one frame; null while there is nothing to draw with. */
    public SurfaceRenderer renderer;
    /** The size of the output surfaces made for this renderer. */
    public Size size;
    /** The output surface made by each factory, drawn to by the renderer. */
    public final Map<SurfaceFactory, Surface> surfaces = new HashMap<>();

    /** Draws the waiting frame if the renderer is ready; otherwise it stays waiting. */
    public final void render() {
        Runnable draw = renderer;
        if (ready && dirty && draw != null) {
            dirty = false;
            draw.run();
        }
    }
}
