package cx.ring.client;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.io.ByteStreamsKt;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;
import unnamed.AccountFragment;
import unnamed.AccountService;
import unnamed.CompletionDispatcher;
import unnamed.DispatchAdapter;

/**
 * The screen that picks an account's ringtone and plays the chosen one as a preview. The account
 * comes as AccountFragment.ACCOUNT_ID_KEY; a chosen audio file is copied into the app's files and
 * its path stored in the account's details for the daemon, which rings with it.
 */
public class RingtoneActivity extends AppCompatActivity {
    public static final String TAG = "RingtoneActivity";
    /**
     * Detail keys that onFileChosen writes together: the copy's absolute path, and the enabled
     * flag as the string "true".
     */
    public static final String KEY_RINGTONE_PATH = "Account.ringtonePath";
    public static final String KEY_RINGTONE_ENABLED = "Account.ringtoneEnabled";

    public AccountService mAccountService;
    public String accountId;
    public TextView currentRingtone;
    public MediaPlayer player;
    /**
     * Registered as a field, so before the activity starts, as the result API needs. The picker
     * gives null when the user backs out, and onFileChosen ignores that.
     */
    public final ActivityResultLauncher<String> filePicker =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onFileChosen);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccountService = ApplicationHolder.instance.getAccountService();
        accountId = getIntent().getStringExtra(AccountFragment.ACCOUNT_ID_KEY);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        currentRingtone = new TextView(this);
        String path = net.valdedor.daemon.JamiService.getAccountDetails(accountId).get(KEY_RINGTONE_PATH);
        // No path, or an empty one, shows the default label; otherwise only the name shows, so a
        // stored path ending in /ringtones/x/bell.ogg shows bell.ogg.
        currentRingtone.setText(path == null || path.isEmpty() ? getString(R.string.ringtone_default) : new File(path).getName());
        column.addView(currentRingtone);
        Button chooseFile = new Button(this);
        chooseFile.setText(R.string.ringtone_choose_file);
        chooseFile.setOnClickListener(v -> filePicker.launch("audio/*"));
        column.addView(chooseFile);
        setContentView(column);
    }

    /** Copies the chosen file into the app's files, stores it as the account's ringtone and plays it. */
    public void onFileChosen(Uri uri) {
        if (uri == null) {
            return;
        }
        File dir = new File(getFilesDir(), "ringtones/" + accountId);
        // Each account has its own folder. getName keeps only what follows the last separator, so
        // the copy lands directly in that folder, and a file of the same name there is
        // overwritten.
        File file = new File(dir, new File(uri.getLastPathSegment()).getName());
        try (InputStream input = getContentResolver().openInputStream(uri)) {
            dir.mkdirs();
            try (OutputStream output = new FileOutputStream(file)) {
                ByteStreamsKt.copyTo(input, output, 8192);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error copying the ringtone", e);
            new DispatchAdapter(this, (byte) 18).accept(e);
            return;
        }
        Map<String, String> details = new HashMap<>();
        details.put(KEY_RINGTONE_PATH, file.getAbsolutePath());
        details.put(KEY_RINGTONE_ENABLED, "true");
        ArrayList<Map<String, String>> list = new ArrayList<>();
        list.add(details);
        // Both details go in one map, set on the account service's executor, off the main thread;
        // the label and the preview don't wait for it.
        mAccountService.executor.execute(() -> mAccountService.setDetails(accountId, list));
        currentRingtone.setText(file.getName());
        play(file);
    }

    private void play(File file) {
        stopPlayer();
        try {
            MediaPlayer player = new MediaPlayer();
            // Kept in the field before setup, so a failure in setDataSource or prepare is released
            // by the stopPlayer in the catch.
            this.player = player;
            player.setDataSource(file.getAbsolutePath());
            player.setOnCompletionListener(new CompletionDispatcher(this, (byte) 1));
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.w(TAG, "Can't play the ringtone", e);
            stopPlayer();
        }
    }

    private void stopPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** The preview has played to its end. */
    public void onRingtoneFinished() {
        stopPlayer();
    }

    /** The user confirmed the ringtone dialog: the screen closes. */
    public void onDialogConfirmed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        stopPlayer();
        super.onDestroy();
    }
}
