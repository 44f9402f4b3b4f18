/*
 * Screen for the app's logs. Its LogsFragment's menu either shares the logs (exportLogs: the log
 * file goes to another app through a content URI) or saves them (the log file is kept in
 * tempFile and fileSaver asks the user where to write it; LogsExportTask copies it there and
 * deletes it). Subscriptions live in disposables and end with the screen.
 */
package cx.ring.client;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;


import cx.ring.R;
import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.BackendRunner;
import unnamed.CallbackDispatcher;
import unnamed.DisposableBag;
import unnamed.LogStream;
import unnamed.LogsActivityCallback;
import unnamed.LogsExportTask;
import unnamed.SubscriptionObserver;
import unnamed.TaggedWorker;

public class LogsActivity extends AppCompatActivity {
    public static final String TAG = "LogsActivity";

    /** root: the CoordinatorLayout, which is also primary (where snackbars show); secondary: the fragment container. */
    public TaggedWorker binding;
    public final DisposableBag disposables = new DisposableBag((byte) 0);
    /** The log file being shared, or the one the user is choosing a place for (deleted once saved). */
    public File tempFile;
    /** Asks for the document to save fileToSave to; given the file's name. */
    public ActivityResultLauncher fileSaver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoordinatorLayout root = new CoordinatorLayout(this);
        FrameLayout container = new FrameLayout(this);
        // The container keeps its id when the screen is made again, as the restored logs page is put back in it.
        container.setId(savedInstanceState != null ? savedInstanceState.getInt("container_id") : View.generateViewId());
        root.addView(container, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        binding = new TaggedWorker(root, root, container, null, null, (byte) 0);
        fileSaver = registerForActivityResult(new ActivityResultContracts.CreateDocument("text/plain"), new LogsExportTask(this));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), new LogsFragment()).commit();
        }
    }

    /** Writes the logs from stream to a file and offers it to other apps. */
    public final void exportLogs(LogStream stream) {
        LogsActivityCallback toUri = new LogsActivityCallback(this, (byte) 0);
        LogsActivityCallback onError = new LogsActivityCallback(this, (byte) 2);
        SubscriptionObserver observer = new SubscriptionObserver(file -> {
            tempFile = (File) file;
            Uri uri = (Uri) toUri.apply_2(file);
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, null));
        }, error -> onError.accept(error));
        stream.observe(observer);
        disposables.add(observer);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("container_id", ((View) binding.secondary).getId());
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * The logs page: a toolbar whose menu shares (R.id.menu_log_share) or saves (R.id.menu_log_save) the
     * logs, both taken from the sources below, each made once when first asked for.
     */
    public static class LogsFragment extends Fragment {
        public final Lazy exportLogsSource = LazyKt.lazy(() -> new LogStream(new File(requireContext().getCacheDir(), "logs/jami.log")));
        public final Lazy displayLogsSource = LazyKt.lazy(() -> new LogStream(new File(requireContext().getCacheDir(), "logs/jami_logs.txt")));

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Toolbar toolbar = new Toolbar(inflater.getContext());
            toolbar.getMenu().add(0, R.id.menu_log_share, 0, "Share");
            toolbar.getMenu().add(0, R.id.menu_log_save, 0, "Save");
            toolbar.setOnMenuItemClickListener(new CallbackDispatcher(this, (byte) 0));
            return toolbar;
        }
    }
}
