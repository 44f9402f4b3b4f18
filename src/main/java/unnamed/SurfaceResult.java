/*
 * How a surface handed to a consumer ended: code 0 used, 1 request cancelled, 3 provided twice.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceResult {
    public final int code;
    public final Surface surface;
    /** Set only for a close request: the output that asks its consumer to close it. */
    public final SurfaceFactory output;

    public SurfaceResult(int code, Surface surface) {
        this.code = code;
        this.surface = surface;
        this.output = null;
    }

    /** An output's request to be closed (TaskDispatcher2 kind 6), code 0 with that output. */
    public SurfaceResult(SurfaceFactory output) {
        this.code = 0;
        this.surface = null;
        this.output = output;
    }
}
