/*
 * Hears how a surface given to a surface request ended. Kind 0 holds the surface and the texture
 * it was made from, and releases both once the result arrives, whatever its code.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceCallback implements ObjectConsumer {
    public final Object first;
    public final Object second;
    public final byte kind;

    public SurfaceCallback(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void accept(Object result) {
        switch (kind) {
            case 0:
                ((Surface) first).release();
                ((SurfaceTexture) second).release();
                break;
            default:
                break;
        }
    }
}
