/*
 * Robolectric tests of the camera screen that CustomCameraActivity hosts: permission handling,
 * photo capture, front-camera mirroring and pinch zoom. Cameras are registered with the shadow
 * CameraManager before the activity is built. Two optional shadows act for the device: one gives a
 * captured image a JPEG plane, and the other records the last capture request. A capture click
 * opens the camera while the main looper idles, and a frame posted on the capture reader's surface
 * delivers the picture, whose saved file comes back as the activity's result.
 */
package unnamed;

import cx.ring.R;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.ExifInterface;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import androidx.camera.view.PreviewView;
import org.robolectric.RuntimeEnvironment;

import cx.ring.tv.camera.CustomCameraActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import android.content.pm.PackageManager;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {
    // The camera screen's views, by the ids CameraFragment names.
    private static final int CAPTURE = R.id.camera_capture, CLOSE = R.id.camera_close, SWITCH = R.id.camera_switch, PREVIEW = R.id.camera_preview;

    /**
     * The camera fragment sits in the activity's content view; tests reach its cameraController
     * through it.
     */
    private static CameraFragment open(CustomCameraActivity activity) {
        return (CameraFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The device's JPEG (2x2 pixels), which the camera stand-in puts in the pictures it delivers to an ImageReader. */
    private static final byte[] JPEG = jpeg();

    /**
     * Built once with the JVM's ImageIO, which works because Robolectric tests run on a desktop
     * JVM. The image is all black because a new BufferedImage is zero-filled, and a write failure
     * stops the class with an AssertionError.
     */
    private static byte[] jpeg() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Robolectric's images carry no planes; this one carries the device's JPEG, as a camera's would. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class ShadowJpegImage extends ShadowImageReader.ShadowSurfaceImage {
        /**
         * The SurfaceImage instance this shadow belongs to; it goes first, as the enclosing
         * instance the inner plane class's constructor needs.
         */
        @RealObject
        Object image;

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int format, long usage) throws Exception {
            // Whatever numPlanes asks for, exactly one plane is returned, built by reflection
            // because the plane class is hidden. Its two int arguments are 0 and its buffer wraps
            // JPEG, so the reader sees those exact bytes.
            Class<?> plane = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            Object[] planes = (Object[]) Array.newInstance(plane, 1);
            planes[0] = ReflectionHelpers.callConstructor(plane, ClassParameter.from(image.getClass(), image),
                    ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0), ClassParameter.from(ByteBuffer.class, ByteBuffer.wrap(JPEG)));
            return planes;
        }
    }

    /** The session stand-in keeps the last request a capture sent, as the device would receive it. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    public static class ShadowRecordingSession extends ShadowCameraCaptureSessionImpl {
        /**
         * Static, so the test can read it after the capture; each capture overwrites it.
         */
        static CaptureRequest captured;

        @Implementation
        @Override
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            captured = request;
            return 1;
        }
    }

    /**
     * Registers a camera whose only characteristic is its lens facing, enough for the tests that
     * need no sizes or zoom limits.
     */
    private static void addCamera(String id, int lensFacing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, lensFacing);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera(id, characteristics);
    }

    /** The process camera provider keeps the first test's context; each test starts with none, as a new process would. */
    @After
    public void shutDownCameraProvider() {
        // The exception is handed to onFailure as its argument, not thrown by this line.
        new DispatchAdapter(ServiceBinder.instance, (byte) 0).onFailure(new IllegalStateException("test over"));
    }

    @Test
    public void aRefusedCameraPermissionReturnsToTheCaller() {
        // A camera exists but no permission is granted, so building the activity asks for CAMERA.
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        CustomCameraActivity activity = Robolectric.buildActivity(CustomCameraActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // Delivers a denial as the system would; idling then lets the activity act on it before
        // finishing and the canceled result are checked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    @Config(shadows = ShadowJpegImage.class)
    public void capturedPhotoFileBecomesTheScreensResult() throws Exception {
        // With the permission already granted, setup binds the preview to the fragment's
        // controller, which the identity check below confirms.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK);
        CustomCameraActivity activity = Robolectric.buildActivity(CustomCameraActivity.class).setup().get();
        CameraFragment fragment = open(activity);
        assertSame(fragment.cameraController, ((PreviewView) activity.findViewById(PREVIEW)).controller);

        activity.findViewById(CAPTURE).performClick();
        ShadowLooper.idleMainLooper();
        // The camera opened for the capture delivers its picture into the capture's reader.
        Surface surface = fragment.cameraController.imageCapture.reader.getSurface();
        // Posting a canvas to the reader's surface makes an image available to the reader, and
        // ShadowJpegImage gives that image the JPEG plane; idling then lets the picture be saved
        // and the activity finish.
        surface.unlockCanvasAndPost(surface.lockCanvas(null));
        ShadowLooper.idleMainLooper();

        // The result intent's data is a file URI; the file must have a .jpg name and hold the
        // plane's bytes unchanged.
        File photo = new File(shadowOf(activity).getResultIntent().getData().getPath());
        assertTrue(photo.getName().endsWith(".jpg"));
        assertArrayEquals(JPEG, Files.readAllBytes(photo.toPath()));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(shadows = ShadowRecordingSession.class)
    public void pinchOnThePreviewCropsPicturesToTheZoomedCentreOfTheSensor() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        // The sensor is mounted at 90 degrees, which bears on the orientation checked after the
        // capture.
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        // The camera's JPEG sizes, by the device's internal format for them (BLOB, 0x21).
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, new Size(1920, 1080)).addOutputSize(0x21, new Size(4000, 3000)).build());
        // A 4000 by 3000 active array and a largest digital zoom of 4 bound both the ratio and the
        // crop rectangles below.
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4.0f);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", characteristics);
        CustomCameraActivity activity = Robolectric.buildActivity(CustomCameraActivity.class).setup().get();
        CameraController2 controller = open(activity).cameraController;
        ZoomValues zoom = (ZoomValues) controller.zoomState.getValue();
        assertEquals(1.0f, zoom.ratio, 0f);
        assertEquals(4.0f, zoom.maxRatio, 0f);

        PreviewView preview = activity.findViewById(PREVIEW);
        // A spread of 1.5 takes the ratio from 1 to 2.
        preview.gestureHandler.onZoomEvent(new PinchEvent(1.5f));
        assertEquals(2.0f, ((ZoomValues) controller.zoomState.getValue()).ratio, 0f);
        // At ratio 2 the crop is half the array each way, 2000 by 1500, centred: left (4000 -
        // 2000) / 2 = 1000, top (3000 - 1500) / 2 = 750.
        assertEquals(new Rect(1000, 750, 3000, 2250), controller.imageCapture.parameters.get(CaptureRequest.SCALER_CROP_REGION));
        // Two more pinches would reach 8: the zoom stops at the camera's largest, 4.
        preview.gestureHandler.onZoomEvent(new PinchEvent(1.5f));
        preview.gestureHandler.onZoomEvent(new PinchEvent(1.5f));
        // At ratio 4 the crop is 1000 by 750, centred at left 1500 and top 1125.
        assertEquals(new Rect(1500, 1125, 2500, 1875), controller.imageCapture.parameters.get(CaptureRequest.SCALER_CROP_REGION));

        // The picture taken with the device turned to landscape: cropped, and upright for the screen.
        ((CameraControllerImpl) controller).orientationListener.onOrientationChanged(260);
        // The turn goes straight to the controller's orientation listener as 260 degrees; the
        // orientation of 0 asserted below is 260 rounded to 270, plus the sensor's 90, wrapped at
        // 360.
        ShadowLooper.idleMainLooper();
        activity.findViewById(CAPTURE).performClick();
        ShadowLooper.idleMainLooper();
        // The request the session received keeps the zoom-4 crop, so the picture is cropped just
        // as the preview was zoomed.
        assertEquals(new Rect(1500, 1125, 2500, 1875), ShadowRecordingSession.captured.get(CaptureRequest.SCALER_CROP_REGION));
        assertEquals(Integer.valueOf(0), ShadowRecordingSession.captured.get(CaptureRequest.JPEG_ORIENTATION));
        // The picture comes at the camera's largest JPEG size.
        assertEquals(4000, controller.imageCapture.reader.getWidth());
    }

    @Test
    public void zoomGoesByTheCamerasRatioRangeWhereItHasOneElseCropsTheWholeSensorWithoutDigitalZoom() {
        CameraCharacteristics ranged = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(ranged).set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(0.5f, 10.0f));
        // With a zoom ratio range, the control takes its bounds from that range and writes the
        // requested ratio into CONTROL_ZOOM_RATIO.
        ZoomControl ratio = CameraControllerImpl.zoomControlFor(new CameraPropertiesSource("0", new CameraPropertiesImpl(ranged)));
        assertEquals(0.5f, ratio.lowerBound(), 0f);
        assertEquals(10.0f, ratio.upperBound(), 0f);
        ImageCapture capture = new ImageCapture();
        ratio.createZoomRequest(3.0f, capture);
        assertEquals(3.0f, capture.parameters.get(CaptureRequest.CONTROL_ZOOM_RATIO));

        // No ratio range and no largest digital zoom: the zoom stays at 1, and a zero ratio asks for the whole sensor.
        CameraCharacteristics plain = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(plain).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        // No ratio range here, so zoom goes through the crop region, and with no largest digital
        // zoom set the upper bound is 1.
        ZoomControl crop = CameraControllerImpl.zoomControlFor(new CameraPropertiesSource("0", new CameraPropertiesImpl(plain)));
        assertEquals(1.0f, crop.upperBound(), 0f);
        crop.createZoomRequest(0.0f, capture);
        assertEquals(new Rect(0, 0, 4000, 3000), capture.parameters.get(CaptureRequest.SCALER_CROP_REGION));
        // getAvailableKeys on the crop control clears the crop region it had set on the same
        // capture.
        crop.getAvailableKeys(capture);
        assertNull(capture.parameters.get(CaptureRequest.SCALER_CROP_REGION));
    }

    @Test
    @Config(shadows = ShadowJpegImage.class)
    public void frontCameraPhotosAreSavedMirrored() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The only camera faces front and is registered under id 1.
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT);
        CustomCameraActivity activity = Robolectric.buildActivity(CustomCameraActivity.class).setup().get();
        CameraFragment fragment = open(activity);
        // The switch button sets the controller's selector to the FRONT constant itself, which
        // assertSame checks by identity.
        activity.findViewById(SWITCH).performClick();
        assertSame(CameraSelectorMode.FRONT, fragment.cameraController.cameraSelector);
        activity.findViewById(CAPTURE).performClick();
        ShadowLooper.idleMainLooper();
        Surface surface = fragment.cameraController.imageCapture.reader.getSurface();
        surface.unlockCanvasAndPost(surface.lockCanvas(null));
        ShadowLooper.idleMainLooper();

        File photo = new File(shadowOf(activity).getResultIntent().getData().getPath());
        // A missing orientation tag reads as the default 0 and fails; the front camera's photo
        // must carry a horizontal flip instead.
        assertEquals(ExifInterface.ORIENTATION_FLIP_HORIZONTAL, new ExifInterface(photo.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
    }

    @Test
    public void withoutCameraPermissionThePreviewStaysUnboundAndPermissionIsAsked() {
        // No permission granted and no camera registered.
        CustomCameraActivity activity = Robolectric.buildActivity(CustomCameraActivity.class).setup().get();
        CameraFragment fragment = open(activity);
        // Without the permission, the controller gets no lifecycle owner and the preview gets no
        // controller.
        assertNull(fragment.cameraController.lifecycleOwner);
        assertNull(((PreviewView) activity.findViewById(PREVIEW)).controller);
        // Robolectric records the permission request as a started activity with the
        // request-permissions action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // Unbound: the capture reports an error instead of queueing a picture.
        activity.findViewById(CAPTURE).performClick();
        ShadowLooper.idleMainLooper();
        // Nothing is queued on the capture, so no picture waits for a camera that never binds.
        assertNull(fragment.cameraController.imageCapture.pendingRequests.peek());

        // Close still finishes the screen while the camera is unbound.
        activity.findViewById(CLOSE).performClick();
        assertTrue(activity.isFinishing());
    }
}
