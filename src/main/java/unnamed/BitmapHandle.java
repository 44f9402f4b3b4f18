/*
 * A decoded bitmap together with the pool it belongs to.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapHandle implements ResourceHandle {
    public final BitmapStore store;
    public final Bitmap bitmap;

    public BitmapHandle(BitmapStore store, Bitmap bitmap) {
        this.store = store;
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }
}
