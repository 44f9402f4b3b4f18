/*
 * Presenter for an account details screen that gets a camera photo and follows account changes.
 * openCamera starts CustomCameraActivity when camera permission is held, and otherwise asks the
 * fragment's permission launcher. sendCameraRequest starts the fragment's media launcher. Both
 * work through the attached fragment and do nothing once getReference returns null. Attaching a
 * view also subscribes it to account updates.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import cx.ring.R;
import cx.ring.tv.camera.CustomCameraActivity;

public final class CameraPermissionPresenter extends ComponentPresenter {
    public final AccountService repository;
    public final MediaCallHandler handler;
    public final ConversationFileCache permissions;
    public final ExecutorFactory scheduler;
    public static final String TAG = LogUtils.getTag(CameraPermissionPresenter.class);

    public CameraPermissionPresenter(AccountService repository, ConversationFileCache permissions, MediaCallHandler handler, ExecutorFactory scheduler) {
        // The byte tag 8 is passed to the ComponentPresenter constructor.
        super((byte) 8);
        this.repository = repository;
        this.handler = handler;
        this.permissions = permissions;
        this.scheduler = scheduler;
    }

    public final void openCamera() {
        if (this.permissions.hasPermission("android.permission.CAMERA")) {
            Fragment fragment = (AccountDetailsFragment) getReference();
            if (fragment != null) {
                // Request code 1 identifies this camera result when it comes back to the fragment.
                fragment.startActivityForResult(new Intent(fragment.getContext(), CustomCameraActivity.class), 1, null);
                return;
            }
            return;
        }
        AccountDetailsFragment reference = (AccountDetailsFragment) getReference();
        if (reference != null) {
            // Without permission the camera is not started here; the permission launcher is asked
            // for CAMERA instead.
            reference.permissionLauncher.launch("android.permission.CAMERA", null);
        }
    }

    public final void sendCameraRequest() {
        AccountDetailsFragment reference = (AccountDetailsFragment) getReference();
        if (reference != null) {
            try {
                // The request is built for images only before it is handed to the media launcher.
                PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                reference.mediaLauncher.launch(request, null);
            } catch (Exception exception) {
                Toast.makeText(reference.requireContext(), R.string.pick_image_failed, 0).show();
            }
        }
    }

    @Override
    public final void setReference(Object reference) {
        // Each account update goes through two AccountStep stages (byte 0, then byte 1), is
        // delivered on the given scheduler, and reaches ModeSwitchingAdapter, with errors going to
        // ACCOUNT_LIST_ERROR. The subscription is added to state.
        super.setReference((AccountDetailsFragment) reference);
        ((CompositeDisposable) this.primary).add(this.repository.accountUpdates.map(new AccountStep(this.repository, (byte) 0)).map(new AccountStep(this.repository, (byte) 1)).observeOn(this.scheduler).subscribe(new ModeSwitchingAdapter(this, (byte) 10), ByteSwitchFunction.ACCOUNT_LIST_ERROR));
    }
}
