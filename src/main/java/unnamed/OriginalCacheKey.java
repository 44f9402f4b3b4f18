/*
 * Disk cache key of the original data of a source: the source key together with the signature
 * of the request, so a new signature misses the old entry.
 */
package unnamed;

import java.security.MessageDigest;

public final class OriginalCacheKey implements CacheKey {
    public final SourceKey sourceKey;
    public final SourceKey signature;

    public OriginalCacheKey(SourceKey sourceKey, SourceKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    public void updateDiskCacheKey(MessageDigest digest) {
        this.sourceKey.updateDiskCacheKey(digest);
        this.signature.updateDiskCacheKey(digest);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof OriginalCacheKey)) {
            return false;
        }
        OriginalCacheKey other = (OriginalCacheKey) obj;
        return this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature);
    }

    @Override
    public int hashCode() {
        return this.sourceKey.hashCode() * 31 + this.signature.hashCode();
    }
}
