/*
 * Checks how CameraErrorCallback reacts to a camera error on the TV home screen. It hides the blur
 * image, gives the background handler a drawable, drops the current camera, releases the preview
 * once and empties the preview container. The activity's view fields are replaced with bare views
 * so that each effect can be read back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cx.ring.tv.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class CameraErrorCallbackTest {
    @Test
    public void cameraErrorFallsBackToStaticBackground() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mBlurImage = new ImageView(home);
        home.mPreviewView = new FrameLayout(home);
        home.mPreviewView.addView(new View(home));
        home.mBackgroundManager = new BackgroundHandler(home);
        // Counts release calls; the second error below must leave the count at one.
        AtomicInteger released = new AtomicInteger();
        home.previewCleanup = new CameraPreviewCleanup(released::incrementAndGet);

        new CameraErrorCallback(home).onError(100, null);

        assertEquals(View.INVISIBLE, home.mBlurImage.getVisibility());
        assertNotNull(home.mBackgroundManager.manager.getDrawable());
        assertNull(home.currentCamera);
        assertEquals(1, released.get());
        assertEquals(0, home.mPreviewView.getChildCount());
        // A second error finds the preview already released.
        new CameraErrorCallback(home).onError(100, null);
        assertEquals(1, released.get());
    }

    @Test
    public void missingViewStopsTheRemainingSteps() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mBlurImage = new ImageView(home);
        // With no background handler, the steps after hiding the blur image are not reached, so
        // the preview is never released.
        home.mBackgroundManager = null;
        AtomicInteger released = new AtomicInteger();
        home.previewCleanup = new CameraPreviewCleanup(released::incrementAndGet);

        new CameraErrorCallback(home).onError(100, null);

        assertEquals(View.INVISIBLE, home.mBlurImage.getVisibility());
        assertEquals(0, released.get());
    }
}
