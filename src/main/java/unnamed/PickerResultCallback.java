/*
 * Result callback of the device settings screen's launchers (target); kind picks the launcher:
 * 1 - the screen RenameDeviceTask opens (cropLauncher): its result is only logged;
 * 2 - the document the user created to save the account's photo file (photoFile): on success the
 *     file is copied into it;
 * 3 - the system camera's picture: its thumbnail becomes the avatar shown and kept (avatarBitmap);
 * 4 - the photo picker: the picked image (photoUri) becomes the avatar shown and kept (avatarBitmap);
 *     nothing when none.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class PickerResultCallback implements ActivityResultCallback {
    public final DeviceSettingsFragment target;
    public final byte kind;

    public PickerResultCallback(DeviceSettingsFragment target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 1:
                // The screen RenameDeviceTask opened through cropLauncher has closed; the task
                // itself goes on from its own callback.
                Log.d(DeviceSettingsFragment.LOG_TAG, "Launcher result: " + ((ActivityResult) result).getResultCode());
                return;
            case 2: {
                ActivityResult activityResult = (ActivityResult) result;
                if (activityResult.getResultCode() != Activity.RESULT_OK || activityResult.getData() == null
                        || activityResult.getData().getData() == null || target.photoFile == null) {
                    return;
                }
                try (InputStream in = new FileInputStream(target.photoFile);
                     OutputStream out = target.requireContext().getContentResolver().openOutputStream(activityResult.getData().getData())) {
                    CommonUtils.copyStream(in, out);
                } catch (Exception e) {
                    Log.e(DeviceSettingsFragment.LOG_TAG, "Can't save the file", e);
                }
                return;
            }
            case 3: {
                ActivityResult activityResult = (ActivityResult) result;
                if (activityResult.getResultCode() != Activity.RESULT_OK || activityResult.getData() == null) {
                    return;
                }
                Bitmap bitmap = (Bitmap) activityResult.getData().getParcelableExtra("data");
                if (bitmap != null) {
                    target.avatarBitmap = bitmap;
                    if (target.avatarView != null) {
                        target.avatarView.setImageBitmap(bitmap);
                    }
                }
                return;
            }
            default: {
                Uri uri = (Uri) result;
                if (uri != null) {
                    target.photoUri = uri;
                    try (InputStream in = target.requireContext().getContentResolver().openInputStream(uri)) {
                        target.avatarBitmap = android.graphics.BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        Log.e(DeviceSettingsFragment.LOG_TAG, "Can't read the picked image", e);
                    }
                    if (target.avatarView != null && target.avatarBitmap != null) {
                        target.avatarView.setImageBitmap(target.avatarBitmap);
                    }
                }
            }
        }
    }
}
