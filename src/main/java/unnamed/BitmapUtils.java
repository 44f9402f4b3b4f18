/*
 * Bitmap helpers.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class BitmapUtils {
    public static final String TAG = LogUtils.getTag(BitmapUtils.class);

    /**
     * Renders drawable into a new size by size bitmap, inset by padding on every side; the
     * drawable's own bounds are restored afterwards.
     */
    public static Bitmap toBitmap(Drawable drawable, int size, int padding) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Rect old = new Rect(drawable.getBounds());
        drawable.setBounds(padding, padding, size - padding, size - padding);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(old);
        return bitmap;
    }

    /**
     * toBitmap with no padding; defaults is the mask of parameters left at their default (4: the
     * padding), and the padding is the only one this form leaves out.
     */
    public static Bitmap render(Drawable drawable, int size, int defaults) {
        return toBitmap(drawable, size, 0);
    }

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
