/*
 * A map tile bitmap that can go back to the BitmapPool once nobody draws it. Drawers raise
 * usageCount while drawing and call release when done; tryRecycle hands the bitmap out for reuse
 * only while the count is zero, and marks the drawable released so it is not drawn again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import org.osmdroid.tileprovider.ExpirableBitmapDrawable;

public class TileDrawable extends ExpirableBitmapDrawable {
    public int usageCount;
    public boolean released;

    public TileDrawable(Bitmap bitmap) {
        super(bitmap);
    }

    /** The tile state of a drawable: one of ExpirableBitmapDrawable's UP_TO_DATE ... NOT_FOUND. */
    public static int stateOf(Drawable drawable) {
        return ExpirableBitmapDrawable.getState(drawable);
    }

    public synchronized void release() {
        this.usageCount--;
        if (this.usageCount < 0) {
            throw new IllegalStateException("Unbalanced release of tile drawable");
        }
    }

    /** The bitmap, for reuse, when the drawable is not in use; null otherwise. */
    public synchronized Bitmap tryRecycle() {
        if (this.usageCount != 0 || this.released) {
            return null;
        }
        this.released = true;
        return getBitmap();
    }
}
