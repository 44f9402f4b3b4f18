/*
 * Presenter of the device settings screen (DeviceSettingsFragment). It holds the id of the account
 * shown, the account service it reads from, the scheduler account updates are observed on, the
 * media handler the camera goes through and the subscriptions it made (disposable). The screen is
 * its view, attached through LifecycleManager.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;

public class DeviceSettingsViewModel extends LifecycleManager {
    public static final String TAG = LogUtils.getTag(DeviceSettingsViewModel.class);

    public final DisposableBag disposable = new DisposableBag((byte) 0);
    public String accountId;
    public ExecutorFactory uiScheduler = UiSchedulers.mainThread();
    public MediaCallHandler mediaHandler;

    /**
     * Saves the account's profile: the display name and the avatar image at avatarPath, of
     * fileType ("PNG").
     */
    public void saveAvatar(String name, String avatarPath, String fileType) {
        net.valdedor.daemon.JamiService.updateProfile(accountId, name, avatarPath, fileType, "", 0);
    }

    /** Renames this device of the account: its device name detail on the daemon. */
    public void renameDevice(String name) {
        net.valdedor.daemon.StringMap details = net.valdedor.daemon.JamiService.getAccountDetails(accountId);
        details.put(DeviceDetailKey.ACCOUNT_DEVICE_NAME.key, name);
        net.valdedor.daemon.JamiService.setAccountDetails(accountId, details);
    }

    /**
     * Exports the account's archive (opened with password under scheme) to file on the account
     * service's executor (BackgroundTask kind 0); then the attached screen asks where to save it
     * (DispatchTask3 kind 19), or says that it failed.
     */
    public void exportAccount(java.io.File file, String scheme, String password) {
        file.delete();
        // With String third and fourth arguments, BackgroundTask keeps the first two (scheme,
        // password) as ref1 and ref2, as its export reads them.
        new ErrorObservable(new BackgroundTask(scheme, password, accountId, file.getAbsolutePath(), (byte) 0), (byte) 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.from(accountService.executor))
                .observeOn(AppSchedulers.mainThread())
                .subscribe(new DispatchTask3(this, file, (byte) 19)::run, this::showExportFailure);
    }

    /** The archive was not written (a wrong password): the attached screen says so, and asks nowhere to save it. */
    private void showExportFailure(Throwable error) {
        android.util.Log.e(TAG, "Export failed", error);
        DeviceSettingsFragment view = (DeviceSettingsFragment) getView();
        if (view != null && view.isAdded()) {
            new androidx.appcompat.app.AlertDialog.Builder(view.requireContext())
                    .setTitle(cx.ring.R.string.account_export_failed_title)
                    .setMessage(cx.ring.R.string.account_export_failed)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    /** The screen this presenter is attached to, or null when none is. */
    public Object getAttachedView() {
        return getView();
    }

    /**
     * Called once the camera permission is granted: the attached screen takes a picture with the
     * system camera, whose result comes back through its galleryLauncher.
     */
    public void onPermissionGranted() {
        DeviceSettingsFragment view = (DeviceSettingsFragment) getAttachedView();
        if (view != null) {
            view.galleryLauncher.launch(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        }
    }

    /**
     * The camera button of the profile dialog: the attached screen asks for the camera permission
     * under request code 113; its grant (already given or not) takes the picture through
     * onPermissionGranted.
     */
    public void onActionRequested() {
        DeviceSettingsFragment view = (DeviceSettingsFragment) getAttachedView();
        if (view != null) {
            view.requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 113);
        }
    }
}
