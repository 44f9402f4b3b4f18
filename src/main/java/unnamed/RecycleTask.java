/*
 * Background job of a BitmapPool. Kind 5 takes a tile drawable's bitmap back into the pool when
 * the drawable can give it up; a recycled or immutable bitmap cannot be reused and is left out.
 * flag is kept for other kinds.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class RecycleTask implements Runnable {
    public final BitmapPool pool;
    public final Drawable drawable;
    public final byte kind;
    public final boolean flag;

    public RecycleTask(BitmapPool pool, Drawable drawable, byte kind, boolean flag) {
        this.pool = pool;
        this.drawable = drawable;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (!(this.drawable instanceof TileDrawable)) {
            return;
        }
        Bitmap bitmap = ((TileDrawable) this.drawable).tryRecycle();
        if (bitmap != null && !bitmap.isRecycled() && bitmap.isMutable()) {
            synchronized (this.pool.recycledBitmaps) {
                this.pool.recycledBitmaps.addLast(bitmap);
            }
        }
    }
}
