/*
 * The size an app asked for a stream.
 */
package unnamed;

import android.util.Size;

public final class SizeRequest {
    public final Size targetSize;

    public SizeRequest(Size targetSize) {
        this.targetSize = targetSize;
    }
}
