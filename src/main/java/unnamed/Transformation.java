/*
 * Transforms a loaded resource to the requested size, returning the resource itself when
 * nothing changes; updateDiskCacheKey writes what identifies the transformation into a key.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public interface Transformation {
    Resource transform(Context context, Resource resource, int width, int height);

    void updateDiskCacheKey(MessageDigest messageDigest);
}
