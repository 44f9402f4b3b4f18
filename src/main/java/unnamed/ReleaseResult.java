/*
 * How a surface given to the camera ended: the result code and the surface.
 */
package unnamed;

import android.view.Surface;

public final class ReleaseResult {
    public final int resultCode;
    public final Surface surface;

    public ReleaseResult(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        this.surface = surface;
    }
}
