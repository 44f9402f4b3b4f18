/*
 * Bitmap size helpers.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapSizes {
    /** The bytes a bitmap's pixels take; a recycled bitmap has no size and is rejected. */
    public static int k(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "["
                    + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }
        return bitmap.getAllocationByteCount();
    }
}
