/*
 * Tests MultiTypeHolder2 in two roles built by different constructors. The first is a zoom control
 * over camera properties and a ratio range; the second is a camera opener over a CameraManager and
 * CameraThreads. For the zoom tests a stub CaptureControl records the map and scope passed to
 * setParameters, so each assertion reads what createZoomRequest asked for. The opener test
 * registers a shadow camera with id "0" and waits on a latch for onOpened, which is delivered on
 * another thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.util.Range;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolder2Test {
    /**
     * Filled by the stub on each setParameters call; null means no request was made since the last
     * reset.
     */
    private Map parameters;
    private ParameterScope scope;

    private final CaptureControl control = new CaptureControl() {
        @Override
        public PendingResult setParameters(Map map, ParameterScope parameterScope) {
            parameters = map;
            scope = parameterScope;
            // The tests read only the recorded arguments, so the stub returns null.
            return null;
        }

        @Override
        public PendingResult removeParameters(List keys) {
            return null;
        }
    };

    /** The zoom control of a camera whose ratio goes from 1 to 8 over a 4000x3000 sensor. */
    private static ZoomControl zoomControl(int[] settingsOverrides) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        // The override list decides whether a zoom request also sets CONTROL_SETTINGS_OVERRIDE.
        shadowOf(characteristics).set(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES, settingsOverrides);
        CameraPropertiesSource camera = new CameraPropertiesSource("0", new CameraPropertiesImpl(characteristics));
        // The 1.0 to 8.0 range bounds every ratio the control accepts.
        return new MultiTypeHolder2(camera, new Range<>(1.0f, 8.0f), (byte) 0);
    }

    @Test
    public void zoomRequestSetsTheRatioForTheSessionOverTheSensorArea() {
        ZoomControl zoom = zoomControl(new int[] {CaptureRequest.CONTROL_SETTINGS_OVERRIDE_ZOOM});
        assertEquals(new Rect(0, 0, 4000, 3000), zoom.getSensorArraySize());
        zoom.createZoomRequest(2.5f, control);
        // 2.5 lies inside 1 to 8 and is written unchanged as the zoom ratio.
        assertEquals(2.5f, parameters.get(CaptureRequest.CONTROL_ZOOM_RATIO));
        // The camera lists the zoom override, so the request asks for it too.
        assertEquals(CaptureRequest.CONTROL_SETTINGS_OVERRIDE_ZOOM, parameters.get(CaptureRequest.CONTROL_SETTINGS_OVERRIDE));
        assertEquals(ParameterScope.SESSION, scope);
    }

    @Test
    public void boundsAreInclusiveAndARatioOutsideThemIsRejected() {
        ZoomControl zoom = zoomControl(new int[0]);
        // 8.0 equals the upper bound and is accepted, so the range is inclusive; with an empty
        // override list no override key is set.
        zoom.createZoomRequest(8.0f, control);
        assertEquals(8.0f, parameters.get(CaptureRequest.CONTROL_ZOOM_RATIO));
        assertNull(parameters.get(CaptureRequest.CONTROL_SETTINGS_OVERRIDE));
        // Cleared so a rejected call can be detected: 0.5 is below 1.0, so the call must throw
        // before setParameters runs and the map stays null.
        parameters = null;
        try {
            zoom.createZoomRequest(0.5f, control);
            fail();
        } catch (IllegalArgumentException expected) {
            assertNull(parameters);
        }
    }

    @Test
    public void opensTheCameraByIdAndTellsTheStateCallbackOnTheCameraThread() throws Exception {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The manager is supplied through a lambda that returns it, together with the threads the
        // opener uses.
        MultiTypeHolder2 opener = new MultiTypeHolder2(() -> manager, new CameraThreads());
        CountDownLatch opened = new CountDownLatch(1);
        // A one-element array lets the anonymous callback pass the id back to the test.
        String[] openedId = new String[1];
        opener.openCamera("0", new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice camera) {
                openedId[0] = camera.getId();
                opened.countDown();
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
            }

            @Override
            public void onError(CameraDevice camera, int error) {
            }
        });
        // Waits up to five seconds for onOpened before checking which camera was opened.
        assertTrue(opened.await(5, TimeUnit.SECONDS));
        assertEquals("0", openedId[0]);
    }
}
