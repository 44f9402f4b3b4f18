/*
 * Turns a Drawable into a BitmapResource: a BitmapDrawable gives its own bitmap; any other
 * drawable of known or requested size is drawn into a bitmap taken from the pool, or a new one.
 * Gives null when no size is known.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableConverter {
    public static BitmapResource toBitmap(BitmapPool pool, Drawable drawable, int width, int height) {
        Drawable current = drawable.getCurrent();
        if (current instanceof BitmapDrawable && ((BitmapDrawable) current).getBitmap() != null) {
            Bitmap source = ((BitmapDrawable) current).getBitmap();
            Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
            return new BitmapResource(source.copy(config, false), pool);
        }
        int w = width > 0 ? width : current.getIntrinsicWidth();
        int h = height > 0 ? height : current.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = pool.obtainBitmap(w, h);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        } else {
            bitmap.eraseColor(0);
        }
        Canvas canvas = new Canvas(bitmap);
        current.setBounds(0, 0, w, h);
        current.draw(canvas);
        canvas.setBitmap(null);
        return new BitmapResource(bitmap, pool);
    }
}
