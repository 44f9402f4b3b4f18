/*
 * Checks the avatar camera flow on the account screen: tapping the avatar opens a profile dialog
 * whose camera button first asks for the camera permission. cameraAnswered presses that button,
 * captures the permission request as an activity started for result and feeds a chosen answer back
 * through the activity's shadow. A refusal must start nothing further, while a grant must launch
 * an image capture whose returned bitmap, once the dialog is confirmed, becomes the account
 * profile's picture.
 */
package cx.ring.client;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;
import unnamed.DaemonTestSupport;
import unnamed.DeviceAccount;
import unnamed.DeviceSettingsFragment;

/** The account screen's profile dialog: its camera button takes the avatar with the camera, once it is allowed. */
@RunWith(RobolectricTestRunner.class)
public class AvatarCameraTest {

    /**
     * Runs before each test, so each one starts from whatever DaemonTestSupport.freshDaemon sets
     * up.
     */
    @Before
    public void freshDaemon() {
        DaemonTestSupport.freshDaemon();
    }

    /** The camera button asks for the camera; the user answers (0 allows, -1 refuses) in the system's permission screen. */
    private static void cameraAnswered(HomeActivity activity, AlertDialog dialog, int answer) {
        dialog.findViewById(R.id.profile_camera).performClick();
        AccountScreenTest.flush();
        // The permission request shows up as the next activity started for result; its intent is
        // kept so the reply can be matched to it.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The names extra must list the camera first.
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals("android.permission.CAMERA", names[0]);
        // The reply repeats the requested names next to one result per name, so the single answer
        // lines up with the camera permission.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{answer}));
        AccountScreenTest.flush();
    }

    @Test
    public void aCameraPhotoBecomesTheAvatarOnceTheCameraIsAllowed() {
        String id = AccountScreenTest.newAccount("phone");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AccountScreenTest.flush();
        DeviceSettingsFragment settings = AccountScreenTest.openSettings(activity);
        ((View) settings.binding.avatar).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        AccountScreenTest.flush();

        // The refusal comes first, on the same dialog as the later grant, so the same button is
        // tried again once the camera is allowed.
        cameraAnswered(activity, dialog, -1);
        // After a refusal no camera intent follows.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        cameraAnswered(activity, dialog, 0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // An 8 by 8 bitmap stands in as the photo, returned under the "data" extra that an image
        // capture result carries.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The photo is only saved when the dialog's positive button confirms it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountScreenTest.flush();

        DeviceAccount account = ApplicationHolder.instance.mAccountService.getAccount(id);
        assertNotNull(account.profile.getValue().picture);
    }
}
