/*
 * Cache key of a loaded model, such as a URL or a file: equal when the models are equal, and
 * written into a disk cache key as the model's string form.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class SourceKey implements CacheKey {
    public final Object model;

    public SourceKey(Object model) {
        if (model == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.model = model;
    }

    public void updateDiskCacheKey(MessageDigest digest) {
        digest.update(this.model.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SourceKey && this.model.equals(((SourceKey) obj).model);
    }

    @Override
    public int hashCode() {
        return this.model.hashCode();
    }

    @Override
    public String toString() {
        return "SourceKey{model=" + this.model + "}";
    }
}
