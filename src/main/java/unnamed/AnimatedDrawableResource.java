/*
 * Resource wrapper for an AnimatedImageDrawable that is exposed as a Drawable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

public final class AnimatedDrawableResource implements ResourceHolder {
    public final AnimatedImageDrawable drawable;

    public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final Class getResourceClass() {
        return Drawable.class;
    }

    @Override
    public final int getSize() {
        // The size estimate is pixels times bytesPerPixel for ARGB_8888, doubled by the shift. For
        // example, with 4 bytes per pixel, 100x50 gives 5000 × 4 × 2 = 40000.
        int v = this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight();
        return BitmapUtils.bytesPerPixel(Bitmap.Config.ARGB_8888) * v << 1;
    }

    @Override
    public final void recycle() {
        // Recycling stops the animation and detaches its callbacks rather than freeing any pixels.
        this.drawable.stop();
        this.drawable.clearAnimationCallbacks();
    }

    @Override
    public final Object get() {
        return this.drawable;
    }
}
