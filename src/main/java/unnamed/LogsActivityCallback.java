/*
 * Serves LogsActivity in several roles: apply_2 turns a log File into a content URI, and accept
 * either starts saving a file or reports a failure, depending on kind.
 */
package unnamed;

import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import cx.ring.R;
import cx.ring.client.LogsActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class LogsActivityCallback implements MapperFunction, wm0 {
    public final byte kind;
    public final LogsActivity activity;

    public LogsActivityCallback(LogsActivity logsActivity, byte kind) {
        this.kind = kind;
        this.activity = logsActivity;
    }

    @Override
    public final Object apply_2(Object obj) {
        File file = (File) obj;
        String tag = FileUriUtils.TAG;
        return FileUriUtils.getContentUri(this.activity, file, null, 12);
    }

    @Override
    public final void accept(Object obj) {
        // Kind 1 expects a File to save, and any other kind expects a Throwable, so the creator
        // must choose the kind that matches what will be passed.
        switch (this.kind) {
            case 1:
                File file = (File) obj;
                // The file is stored on the activity before saving starts, and only its name is
                // passed to fileSaver.
                this.activity.tempFile = file;
                ActivityResultLauncher fileSaver = this.activity.fileSaver;
                if (fileSaver == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fileSaver");
                    throw null;
                }
                fileSaver.launch(file.getName(), null);
                return;
            default:
                Throwable th = (Throwable) obj;
                Log.e(LogsActivity.TAG, "Error sharing logs", th);
                TaggedWorker binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The failure is logged and a message from a string resource is shown on the
                // binding's primary CoordinatorLayout; a missing binding or fileSaver ends the
                // call with an exception.
                Snackbar.make((CoordinatorLayout) binding.primary, this.activity.getString(R.string.logs_share_error), Snackbar.LENGTH_SHORT).show();
                return;
        }
    }
}
