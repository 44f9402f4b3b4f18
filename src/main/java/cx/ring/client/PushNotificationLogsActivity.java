/*
 * Screen that shows the push notifications received (as written to logFile) and lets the user
 * save them to a document (its buttons: logging on/off, a test notification, save): saveLauncher asks where, and CallbackDispatcher (kind 10) copies
 * logFile there and reports the outcome on the screen. Logging is turned on by startLogging (the
 * media handler then writes its log lines to logFile and to this screen) and off by
 * PushLogsClickListener kind 0.
 */
package cx.ring.client;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.File;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;
import unnamed.AccountService;
import unnamed.CallableObservable;
import unnamed.CallbackDispatcher;
import unnamed.Disposable2;
import unnamed.HardwareCallable;
import unnamed.Logger2;
import unnamed.MediaCallHandler;
import unnamed.NotificationSetupTask;
import unnamed.PushLogsClickListener;
import unnamed.PushLogsBinding;
import unnamed.SubjectObservable;
import unnamed.UiSchedulers;

public class PushNotificationLogsActivity extends AppCompatActivity {
    public static final String TAG = "PushNotificationLogs";

    public PushLogsBinding binding;
    /** The log of received pushes, in the app's files. */
    public File logFile;
    public ActivityResultLauncher saveLauncher;
    /** The subscription to the handler's log lines while logging is on, else null. */
    public Disposable2 logsDisposable;
    public AccountService mAccountService;
    public NotificationSetupTask mNotificationService;
    /** The handler whose log is shown; the app's, null while the app builds none. */
    public MediaCallHandler mediaHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logFile = new File(getFilesDir(), "push_notifications.log");
        CoordinatorLayout root = new CoordinatorLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        addButton(column, R.string.push_logs_toggle).setOnClickListener(new PushLogsClickListener(this, (byte) 0));
        addButton(column, R.string.push_logs_test_notification).setOnClickListener(new PushLogsClickListener(this, (byte) 1));
        addButton(column, R.string.push_logs_save).setOnClickListener(v -> saveLauncher.launch(logFile.getName()));
        TextView logText = new TextView(this);
        if (logFile.exists()) logText.setText(kotlin.io.FilesKt.readText(logFile, kotlin.text.Charsets.UTF_8));
        column.addView(logText);
        root.addView(column, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        binding = new PushLogsBinding(root, logText);
        saveLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument("text/plain"), new CallbackDispatcher(this, (byte) 10));
        ApplicationHolder app = ApplicationHolder.instance;
        mAccountService = app.mAccountService;
        mNotificationService = app.mConversationManager.historyStore;
        mediaHandler = app.mConversationManager.transferRegistry;
    }

    private Button addButton(LinearLayout column, int text) {
        Button button = new Button(this);
        button.setText(text);
        column.addView(button);
        return button;
    }

    @Override
    protected void onDestroy() {
        // The handler goes on logging to logFile; only this screen stops taking the lines.
        if (logsDisposable != null) {
            logsDisposable.dispose();
            logsDisposable = null;
        }
        super.onDestroy();
    }

    public MediaCallHandler getHandler() {
        if (mediaHandler == null) {
            Logger2.throwUninitialized("mediaHandler");
            throw null;
        }
        return mediaHandler;
    }

    /**
     * Turns logging on: under the handler's lock, as PushLogsClickListener turns it off, the flag
     * and the saved "logging_enabled" preference are set, the handler logs to logFile, and its log
     * stream (whose subscriber becomes the handler's log listener) is made if there is none. Each
     * line is then added to the screen's text on the main thread.
     */
    public void startLogging() {
        MediaCallHandler handler = getHandler();
        SubjectObservable lines;
        synchronized (handler) {
            handler.logEnabled = true;
            SharedPreferences.Editor editor = handler.preferences.edit();
            editor.putBoolean("logging_enabled", true);
            editor.apply();
            handler.logFile = logFile;
            if (handler.sink == null) {
                handler.sink = new CallableObservable(new HardwareCallable(handler, (byte) 0), (byte) 0);
            }
            lines = handler.sink;
        }
        TextView logText = (TextView) binding.logText;
        logsDisposable = lines.observeOn(UiSchedulers.mainThread()).subscribe(
                line -> logText.append(line + "\n"),
                error -> Log.e(TAG, "Log stream failed", (Throwable) error));
        updateLoggingUi(true);
    }

    /** While logging is on, the screen stays awake to show the lines as they come. */
    public void updateLoggingUi(boolean logging) {
        ((View) binding.root).setKeepScreenOn(logging);
    }
}
