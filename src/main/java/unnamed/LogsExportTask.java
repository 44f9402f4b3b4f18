/*
 * Serves two roles for a logs screen. As a result consumer, it takes the chosen destination uri,
 * copies the activity's temp log file there through a completable, and tracks the observer in the
 * activity's composite disposable. As a runnable, it deletes the temp file, clears the reference,
 * and shows a message on the activity's coordinator layout.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import cx.ring.R;
import cx.ring.client.LogsActivity;

import io.reactivex.schedulers.Schedulers;

import java.io.File;

public final class LogsExportTask implements ThrowingRunnable, ActivityResultCallback {
    public final LogsActivity activity;

    public LogsExportTask(LogsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        // A null uri starts no copy, and the temp file is left in place.
        if (uri != null) {
            LogsActivity activity2 = activity;
            CompositeDisposable compositeDisposable = activity2.disposables;
            String str = FileUtils.TAG;
            ContentResolver contentResolver = activity2.getContentResolver();
            contentResolver.getClass();
            io.reactivex.Completable completable = FileUtils.copyToUri(contentResolver, activity2.tempFile, uri).subscribeOn(Schedulers.io());
            // A new task for the same activity goes to the observer along with an ErrorHandler,
            // and its run method does the cleanup.
            LogsExportTask task = new LogsExportTask(activity2);
            io.reactivex.functions.Consumer errorHandler = ErrorHandlers.ON_ERROR;
            CallbackObserver observer = new CallbackObserver(errorHandler, task, (byte) 0);
            completable.subscribe(observer);
            compositeDisposable.add(observer);
            return;
        }
        String str2 = LogsActivity.TAG;
    }

    @Override
    public final void run() {
        LogsActivity activity2 = activity;
        File file = activity2.tempFile;
        file.getClass();
        if (!file.delete()) {
            Log.w(LogsActivity.TAG, "Can't delete temp file");
        }
        // Cleared even when deletion fails, so the activity no longer refers to the file.
        activity2.tempFile = null;
        TaggedWorker binding = activity2.binding;
        // Without a binding, requireInitialized is called and the method throws.
        if (binding != null) {
            Snackbar.make((CoordinatorLayout) binding.primary, R.string.file_saved, Snackbar.LENGTH_SHORT).show();
        } else {
            Logger2.throwUninitialized("binding");
            throw null;
        }
    }
}
