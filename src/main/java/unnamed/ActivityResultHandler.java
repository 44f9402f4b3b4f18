/*
 * Handles activity results for an import screen, with the mode choosing the branch. Mode 0 reads
 * the returned Uri through FileUtils, observes the read on the main thread, passes success and
 * error to mode-tagged handlers on the owner, and keeps the subscription in the owner's
 * disposables. Other modes log the link-device result code and open HomeActivity when the result
 * is OK.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cx.ring.client.HomeActivity;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final byte mode;
    public final ImportViewModel owner;

    public ActivityResultHandler(ImportViewModel owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object in) {
        byte mode = this.mode;
        ImportViewModel owner = this.owner;
        ActivityResult result = (ActivityResult) in;
        switch (mode) {
            case 0: {
                String tag = ImportViewModel.LOG_TAG;
                // A missing result, intent or data Uri each end the handler without doing
                // anything.
                if (result != null) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            String fileTag = FileUtils.TAG;
                            Disposable2 subscription = FileUtils.loadUri(owner.requireContext(), data)
                                    .observeOn(UiSchedulers.mainThread())
                                    .subscribe(new ModeSwitchingAdapter(owner, (byte) 9), new TaggedDispatcher(owner, (byte) 16));
                            // Keeping the subscription in the owner's disposables lets it be
                            // disposed along with the owner's other subscriptions.
                            owner.disposables.add(subscription);
                        }
                    }
                }
                break;
            }
            default: {
                String tag = ImportViewModel.LOG_TAG;
                String logTag = DeviceSettingsFragment.LOG_TAG;
                StringBuilder builder = new StringBuilder();
                // For a result code of -1 the logged message reads "linkDeviceActivityLauncher:
                // -1".
                builder.append("linkDeviceActivityLauncher: ");
                builder.append(result.getResultCode());
                String message = builder.toString();
                // If logService is unset, throwUninitialized is called, and if that call returns,
                // throw null ends the handler with a NullPointerException before anything is
                // logged.
                if (AppLog.mLogService == null) {
                    Logger2.throwUninitialized("mLogService");
                    throw null;
                }

                Log.i(logTag, message);
                // -1 is Activity.RESULT_OK; any other code is only logged and does not navigate.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        intent.getStringExtra("account_id");
                    }
                    owner.startActivity(new Intent(owner.requireContext(), HomeActivity.class), null);
                }
            }
        }

    }
}
