/*
 * A bitmap resource. Made from a Bitmap and the BitmapPool it goes back to on recycle; or made
 * from Resources and an inner bitmap resource, in which case get wraps the inner bitmap in a new
 * BitmapDrawable and recycle recycles the inner resource.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapResource implements Resource {
    public final Bitmap bitmap;
    public final BitmapPool pool;
    public final Resources resources;
    public final Resource inner;

    public BitmapResource(Bitmap bitmap, BitmapPool pool) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        this.bitmap = bitmap;
        this.pool = pool;
        this.resources = null;
        this.inner = null;
    }

    public BitmapResource(Resources resources, Resource inner) {
        this.bitmap = null;
        this.pool = null;
        this.resources = resources;
        this.inner = inner;
    }

    @Override
    public Object get() {
        if (this.inner != null) {
            return new BitmapDrawable(this.resources, (Bitmap) this.inner.get());
        }
        return this.bitmap;
    }

    @Override
    public void recycle() {
        if (this.inner != null) {
            this.inner.recycle();
            return;
        }
        if (this.bitmap.isMutable()) {
            synchronized (this.pool.recycledBitmaps) {
                this.pool.recycledBitmaps.addLast(this.bitmap);
            }
        }
    }
}
