package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;

import androidx.camera.view.PreviewView;
import org.robolectric.RuntimeEnvironment;

import cx.ring.tv.camera.CustomCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {
    // The camera screen's views, by the ids CameraFragment names.
    private static final int CAPTURE = 2131427606, CLOSE = 2131427637, SWITCH = 2131427985, PREVIEW = 2131428906;

    private static CameraFragment open(CustomCameraActivity activity) {
        return (CameraFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void capturedPhotoFileBecomesTheScreensResult() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CustomCameraActivity activity = Robolectric.buildActivity(CustomCameraActivity.class).setup().get();
        CameraFragment fragment = open(activity);
        assertSame(fragment.cameraController, ((PreviewView) activity.findViewById(PREVIEW)).controller);
        // The camera provider arriving binds the camera for the screen's lifecycle.
        new ResultConsumer(fragment.cameraController).apply(new ConsumerWrapper(new ConsumerInput() {
        }));

        activity.findViewById(CAPTURE).performClick();
        ImageCapture.Request request = fragment.cameraController.imageCapture.pendingRequests.poll();
        File photo = (File) ((TaggedDelegate) request.outputFileOptions).primary;
        assertTrue(photo.getName().endsWith(".jpg") && photo.exists());
        request.callback.onImageSaved(null);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Uri.fromFile(photo), shadowOf(activity).getResultIntent().getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void frontCameraPhotosAreMirroredAndUnboundCaptureIsNotQueued() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CustomCameraActivity activity = Robolectric.buildActivity(CustomCameraActivity.class).setup().get();
        CameraFragment fragment = open(activity);
        // No provider yet: the capture reports an error instead of queueing a picture.
        activity.findViewById(CAPTURE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(fragment.cameraController.imageCapture.pendingRequests.peek());

        new ResultConsumer(fragment.cameraController).apply(new ConsumerWrapper(new ConsumerInput() {
        }));
        activity.findViewById(SWITCH).performClick();
        assertSame(CameraSelectorMode.FRONT, fragment.cameraController.cameraSelector);
        activity.findViewById(CAPTURE).performClick();
        ImageCapture.Request request = fragment.cameraController.imageCapture.pendingRequests.poll();
        assertTrue(((CaptureMetadata) ((TaggedDelegate) request.outputFileOptions).secondary).reversedHorizontal);

        activity.findViewById(CLOSE).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutCameraPermissionThePreviewStaysUnboundAndPermissionIsAsked() {
        CustomCameraActivity activity = Robolectric.buildActivity(CustomCameraActivity.class).setup().get();
        CameraFragment fragment = open(activity);
        assertNull(fragment.cameraController.lifecycleOwner);
        assertNull(((PreviewView) activity.findViewById(PREVIEW)).controller);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
