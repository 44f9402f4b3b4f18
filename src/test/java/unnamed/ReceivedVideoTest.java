/*
 * Rings a video call from alice to bob, has bob accept, and waits for the caller's video surface
 * to show. It then fakes the creation of that surface and checks the daemon's window table. The
 * window the hardware service recorded for the call must map back to the call id there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CallTestSupport.app;
import static unnamed.CallTestSupport.await;
import static unnamed.CallTestSupport.screen;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.ImageReader;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import java.util.Map;

import cx.ring.client.CallActivity;
import cx.ring.fragments.CallFragment;

import net.valdedor.daemon.JamiService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/** A video call's received video on the call screen. */
@RunWith(RobolectricTestRunner.class)
public class ReceivedVideoTest {
    /** Once the call is current, the screen's surface is handed to the daemon for the call's video, and the local preview shows. */
    @Test
    public void receivedVideoIsAttachedToTheSurface() {
        String alice = DaemonTestSupport.newAccount("alice-phone");
        String bob = CallTestSupport.newContactOf("bob-phone", alice);
        CallActivity[] screens = CallTestSupport.ring(alice, bob, true);
        CallFragment caller = screen(screens[0]);
        // The second screen is bob's; the first, alice's, is the caller whose surface is checked.
        screen(screens[1]).binding.callAcceptBtn.performClick();
        await(() -> caller.binding.videoSurface.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, caller.binding.previewContainer.getVisibility());

        // The platform creates the surface view's surface.
        Surface surface = ImageReader.newInstance(640, 480, PixelFormat.RGBA_8888, 1).getSurface();
        // Robolectric's surface view does not create a surface by itself, so a holder returning
        // that surface and a matching frame is handed to the callbacks by hand.
        SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return surface;
            }

            @Override
            public Rect getSurfaceFrame() {
                return new Rect(0, 0, 640, 480);
            }
        };
        // Calls surfaceCreated on every callback the call screen registered on the view's fake
        // holder, as the platform would when the surface appears.
        for (SurfaceHolder.Callback callback : shadowOf(caller.binding.videoSurface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        String callId = caller.call.session.callId;
        // windows is a private static field of JamiService, read by reflection; it is keyed by the
        // window handle that the hardware service stores for the call.
        Map<Long, String> windows = ReflectionHelpers.getStaticField(JamiService.class, "windows");
        assertEquals(callId, windows.get(app().mHardwareService.videoWindows.get(callId)));
    }

    @After
    public void stopDaemon() {
        // Stops the daemon after each test, so accounts and calls are not carried into the next
        // test.
        app().mDaemonService.stopDaemon();
    }
}
