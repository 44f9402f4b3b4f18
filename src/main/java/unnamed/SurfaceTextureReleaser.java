/*
 * Releases a surface texture and its surface once a release result arrives. It clears the
 * request's listener and executor, removes the frame listener, and then lets the owner free
 * resources if no surfaces remain active.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceTextureReleaser implements ObjectConsumer {
    public final TextureOwner owner;
    public final SurfaceRequest state;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceTextureReleaser(TextureOwner owner, SurfaceRequest state, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = owner;
        this.state = state;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object in) {
        TextureOwner owner = this.owner;
        SurfaceRequest state = this.state;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        Surface surface = this.surface;
        ReleaseResult result = (ReleaseResult) in;
        // The listener and its executor are cleared together under the request's lock, so code
        // reading them under that lock never sees one without the other.
        synchronized (state.lock) {
            state.listener = null;
            state.listenerExecutor = null;
        }
        // The frame listener is detached before release, so no frame callback arrives for a
        // released texture.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // The count drops before releaseIfUnused runs, so the owner no longer counts this surface.
        owner.activeSurfaceCount--;
        owner.releaseIfUnused();
    }
}
