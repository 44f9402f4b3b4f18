/*
 * Tracks when camera option updates take effect. applyOptions takes a snapshot of the pending
 * capture options, pushes it into a session config tagged with a new SparseTable resolver, and
 * returns that resolver. onMediaItemChanged completes the resolver once a capture result carries
 * the same tag. optionsLock guards the builder and sessionLock guards the two resolvers; the locks
 * are taken one after the other, never nested.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class Camera2Controls implements PlayerListener {
    public final Object sessionLock;
    public SparseTable mGlobalResolver;
    public SparseTable mOneTimeSessionResolver;
    public final Object optionsLock;
    public CaptureOptionsBuilder optionsBuilder;

    public Camera2Controls() {
        this.optionsLock = new Object();
        this.sessionLock = new Object();
        this.optionsBuilder = new CaptureOptionsBuilder((byte) 0);
    }

    public final SparseTable applyOptions(RequestControl sessionConfig, boolean isGlobal) {
        SparseTable resolver = new SparseTable();
        CaptureOptions options;

        synchronized (this.optionsLock) {
            options = this.optionsBuilder.build();
        }

        synchronized (this.sessionLock) {
            if (sessionConfig != null) {
                // A global update cancels the pending global resolver and replaces it. A
                // non-global update instead passes the pending global resolver, together with the
                // new one, to ColorAttributes.propagate before replacing it.
                if (isGlobal) {
                    if (this.mGlobalResolver != null) {
                        this.mGlobalResolver.cancelWith(new UpdateCanceledException("Camera2CameraControl was updated with new options."));
                    }
                } else if (this.mGlobalResolver != null) {
                    ColorAttributes.propagate(resolver, this.mGlobalResolver);
                }
                this.mGlobalResolver = resolver;
                // The resolver's hash code tags requests so their completion can be matched
                Map<String, Integer> map = Collections.singletonMap("Camera2CameraControl.tag", resolver.hashCode());
                map.getClass();
                sessionConfig.update(options, map);
            } else {
                if (this.mOneTimeSessionResolver != null) {
                    this.mOneTimeSessionResolver.cancelWith(new UpdateCanceledException("Camera2CameraControl was updated with new options."));
                }
                this.mOneTimeSessionResolver = resolver;
            }
        }
        return resolver;
    }

    @Override
    public final void onMediaItemChanged(CaptureRequest2 captureRequest, long frameNumber, MediaItem mediaItem) {
        synchronized (this.sessionLock) {
            ResultSource resultSource = this.mGlobalResolver;
            if (resultSource != null) {
                Integer hashCode = resultSource.hashCode();
                Object obj = ((TagStore) captureRequest.getOrDefault(TagKeys.TAG_BUNDLE, TagStore.EMPTY)).tags.get("Camera2CameraControl.tag");

                // Only a capture built from the latest update carries the matching hash, so
                // results of earlier requests leave the resolver pending. A match also completes
                // the one-time resolver.
                if (Logger2.isEqual(obj, hashCode)) {
                    resultSource.complete(null);
                    this.mGlobalResolver = null;

                    if (this.mOneTimeSessionResolver != null) {
                        this.mOneTimeSessionResolver.complete(null);
                        this.mOneTimeSessionResolver = null;
                    }
                }
            }
        }
    }
}
