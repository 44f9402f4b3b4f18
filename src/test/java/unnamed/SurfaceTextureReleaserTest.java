/*
 * SurfaceTextureReleaser is applied to a ReleaseResult once a surface made from a SurfaceTexture
 * is finished with. The test expects it to clear the request's listener and executor and lower the
 * owner's activeSurfaceCount by one. When that count reaches zero while releaseRequested is set,
 * it is expected to mark the owner released. Robolectric provides SurfaceTexture and Surface.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurfaceTextureReleaserTest {

    /** A finished preview surface is detached and released; the owner frees itself after the last one. */
    @Test
    public void releasesSurfaceAndOwnerAfterLastOne() {
        TextureOwner owner = new TextureOwner();
        // Two surfaces are in use and release was already asked for, so only the second releaser
        // should free the owner.
        owner.activeSurfaceCount = 2;
        owner.releaseRequested = true;
        SurfaceRequest request = new SurfaceRequest(new Size(640, 480));
        request.listener = new Object();
        // Runs listener work on the calling thread, so anything it does has finished before the
        // asserts.
        request.listenerExecutor = Runnable::run;

        SurfaceTexture texture = new SurfaceTexture(1);
        new SurfaceTextureReleaser(owner, request, texture, new Surface(texture)).accept(new ReleaseResult(0, null));

        assertNull(request.listener);
        assertNull(request.listenerExecutor);
        assertEquals(1, owner.activeSurfaceCount);
        // One surface is still in use, so the owner stays alive despite the pending release
        // request.
        assertFalse(owner.released);

        SurfaceTexture texture2 = new SurfaceTexture(2);
        // The same request is reused, and this releaser brings the count from 1 to 0.
        new SurfaceTextureReleaser(owner, request, texture2, new Surface(texture2)).accept(new ReleaseResult(0, null));
        assertTrue(owner.released);
    }
}
