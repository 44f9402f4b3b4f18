/*
 * Verifies that PictureTakenListener saves the camera bytes to a file in the activity's external
 * Pictures directory. It also checks that CustomCameraActivity finishes with RESULT_OK and a URI
 * whose authority is FileShare.AUTHORITY.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import cx.ring.tv.camera.CustomCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PictureTakenListenerTest {
    @Test
    public void aTakenPictureIsSavedAndReturnedToTheCaller() throws Exception {
        CustomCameraActivity activity = Robolectric.buildActivity(CustomCameraActivity.class).create().get();
        byte[] picture = {9, 8, 7};

        // The second argument, the camera, is null; only the picture bytes matter to the listener
        // here.
        new PictureTakenListener(activity).onPictureTaken(picture, null);
        // Polls up to 500 times, sleeping 10 ms and draining the main looper on each pass, about 5
        // s in all, because the finish only arrives once posted work reaches the main looper.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri saved = shadowOf(activity).getResultIntent().getData();
        assertEquals(FileShare.AUTHORITY, saved.getAuthority());
        // The saved file is found by the URI's last path segment inside the Pictures directory,
        // and its bytes must equal the three given ones.
        java.io.File file = new java.io.File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), saved.getLastPathSegment());
        assertArrayEquals(picture, java.nio.file.Files.readAllBytes(file.toPath()));
    }
}
