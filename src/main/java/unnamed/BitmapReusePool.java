/*
 * Pool that takes back bitmaps for reuse: f puts one in.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapReusePool {
    void f(Bitmap bitmap);
}
