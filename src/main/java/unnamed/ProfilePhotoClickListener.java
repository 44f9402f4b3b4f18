/*
 * The camera (kind 9) and gallery (kind 10) buttons of the device settings profile dialog. Both
 * ask for a permission; DeviceSettingsFragment.onRequestPermissionsResult goes on from there:
 * request 113 takes a picture with the camera, request 114 opens the photo picker.
 */
package unnamed;

import android.view.View;

public final class ProfilePhotoClickListener implements View.OnClickListener {
    public final DeviceSettingsFragment fragment;
    public final byte kind;

    public ProfilePhotoClickListener(DeviceSettingsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 9) {
            fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 113);
        } else {
            fragment.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 114);
        }
    }
}
