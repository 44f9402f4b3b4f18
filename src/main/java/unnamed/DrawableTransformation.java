/*
 * Converts the drawable to a pooled bitmap at the requested size, runs the wrapped bitmap
 * transformation on it, and wraps any changed bitmap back into a drawable resource. Equality,
 * hashing and the cache key all come from the wrapped transformation alone.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

/* Transforms the Drawable backing the target Resource using the specified Transformation */
public final class DrawableTransformation implements Transformation {

    public final Transformation wrapped;
    public final boolean requireBitmap;

    public DrawableTransformation(Transformation wrapped, boolean requireBitmap) {
        this.wrapped = wrapped;
        this.requireBitmap = requireBitmap;
    }

    /**
     * There are three outcomes. A changed bitmap comes back as a new BitmapResource. An unchanged
     * one is recycled and the original resource returned. A failed conversion returns the original
     * unless requireBitmap is set, in which case the helper raises IllegalArgumentException.
     */
    @Override
    public final Resource transform(Context context, Resource resource, int i, int i2) {
        Resources resources;
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).bitmapPool;
        Drawable drawable = (Drawable) resource.get();
        BitmapResource bitmapResourceG = DrawableConverter.toBitmap(bitmapPool, drawable, i, i2);
        if (bitmapResourceG != null) {
            Resource resourceTransform = this.wrapped.transform(context, bitmapResourceG, i, i2);
            // When the wrapped transformation hands back the same resource, nothing changed. The
            // temporary bitmap is recycled and the original drawable kept, so no copy of an
            // unaltered image is made.
            if (!resourceTransform.equals(bitmapResourceG)) {
                resources = context.getResources();
                return new BitmapResource(resources, resourceTransform);
            }
            resourceTransform.recycle();
            return resource;
        }
        if (!this.requireBitmap) {
            return resource;
        }
        ThrowingCallbacks.throwIllegalArgumentWithParts("Unable to convert ", drawable, " to a Bitmap");
        return null;
    }

    /**
     * Only the wrapped transformation feeds the key, so requireBitmap never changes cached
     * entries.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    /**
     * Ignores requireBitmap, so two instances that differ only in that flag compare and hash as
     * equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DrawableTransformation) {
            DrawableTransformation drawableTransformation = (DrawableTransformation) obj;
            return this.wrapped.equals(drawableTransformation.wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
