package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.camera.view.PreviewView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
    @Test
    public void pinchOnThePreviewZoomsTheBoundCameraWithinItsRange() {
        PreviewView preview = new PreviewView(RuntimeEnvironment.getApplication());
        CameraControllerImpl controller = new CameraControllerImpl(RuntimeEnvironment.getApplication());
        preview.setController(controller);
        controller.zoomState.setValue(new ZoomValues(2.0f, 1.0f, 3.0f));

        // No camera bound yet: the pinch is ignored.
        preview.gestureHandler.onZoomEvent(new PinchEvent(1.5f));
        assertEquals(2.0f, ((ZoomValues) controller.zoomState.getValue()).ratio, 0f);

        controller.camera = new Object();
        // Spreading by 1.5 doubles the ratio, held at the camera's maximum of 3.
        preview.gestureHandler.onZoomEvent(new PinchEvent(1.5f));
        assertEquals(3.0f, ((ZoomValues) controller.zoomState.getValue()).ratio, 0f);
        // Pinching by 0.8 takes the ratio to 0.6 of what it was.
        preview.gestureHandler.onZoomEvent(new PinchEvent(0.8f));
        assertEquals(1.8f, ((ZoomValues) controller.zoomState.getValue()).ratio, 1e-5f);
    }
}
