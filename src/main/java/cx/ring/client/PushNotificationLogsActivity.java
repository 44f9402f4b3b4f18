/*
 * Screen that shows the push notifications received (as written to logFile) and lets the user
 * save them to a document: saveLauncher asks where, and CallbackDispatcher (kind 10) copies
 * logFile there and reports the outcome on the screen.
 */
package cx.ring.client;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.File;

import unnamed.CallbackDispatcher;
import unnamed.PushLogsBinding;

public class PushNotificationLogsActivity extends AppCompatActivity {
    public static final String TAG = "PushNotificationLogs";

    public PushLogsBinding binding;
    /** The log of received pushes, in the app's files. */
    public File logFile;
    public ActivityResultLauncher saveLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logFile = new File(getFilesDir(), "push_notifications.log");
        CoordinatorLayout root = new CoordinatorLayout(this);
        TextView logText = new TextView(this);
        root.addView(logText, new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        binding = new PushLogsBinding(root, logText);
        saveLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument("text/plain"), new CallbackDispatcher(this, (byte) 10));
    }
}
