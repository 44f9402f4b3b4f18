/*
 * Draws frames (run) into the surface it was last given.
 */
package unnamed;

import android.view.Surface;

public interface SurfaceRenderer extends Runnable {
    void setSurface(Surface surface);
}
