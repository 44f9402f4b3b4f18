/*
 * How a surface handed to a consumer ended: code 0 used, 1 request cancelled, 3 provided twice.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceResult {
    public final int code;
    public final Surface surface;

    public SurfaceResult(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
    }
}
