/*
 * Bitmap helpers.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapUtils {
    /** Bytes one pixel takes in the given config; null counts as ARGB_8888. */
    public static int bytesPerPixel(Bitmap.Config config) {
        if (config == null) {
            return 4;
        }
        switch (config) {
            case ALPHA_8:
                return 1;
            case RGB_565:
            case ARGB_4444:
                return 2;
            case RGBA_F16:
                return 8;
            default:
                return 4;
        }
    }
}
