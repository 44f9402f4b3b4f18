/*
 * Drives the logs screen from the home menu, with a shell script standing in as logcat and
 * RxJava's IO scheduler made synchronous. Saving writes the captured lines to the document the
 * user picks, deletes the temp file and shows a snackbar. Sharing then offers a file-provider URI
 * for the log. The FileProvider root cache is cleared before the test, and RxJava hooks are reset
 * after it.
 */
package cx.ring.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LogsActivityTest {
    /**
     * FileProvider keeps each authority's roots in a static cache, made with the first test's app
     * directories; each Robolectric test has directories of its own.
     */
    @Before
    public void clearFileProviderRoots() throws Exception {
        unnamed.DaemonTestSupport.clearFileProviderRoots();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void logsAreSavedToTheChosenDocumentAndShared() throws Exception {
        // The script in the TEST_BIN directory prints one log line, and the saved document must
        // later hold exactly that output.
        File logcat = new File(System.getenv("TEST_BIN"), "logcat");
        logcat.getParentFile().mkdirs();
        Files.write(logcat.toPath(), "#!/bin/sh\necho \"I/Daemon: started\"\n".getBytes());
        logcat.setExecutable(true);
        // With trampoline, IO work runs on the calling thread, so the capture and the write are
        // done by the time the main-looper idles below return.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());

        // The home screen's menu opens the logs screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(cx.ring.R.id.menu_logs);
        // The logs activity is built from the intent the menu click started, so the test also
        // covers the menu's wiring to this screen.
        LogsActivity logs = Robolectric.buildActivity(LogsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The toolbar is found by position, as the first child of the first child of the primary
        // view, so a change to that layout breaks this cast.
        Toolbar toolbar = (Toolbar) ((ViewGroup) ((ViewGroup) logs.binding.primary).getChildAt(0)).getChildAt(0);

        toolbar.getMenu().performIdentifierAction(cx.ring.R.id.menu_log_save, 0);
        ShadowActivity.IntentForResult saver = shadowOf(logs).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, saver.intent.getAction());
        // The temp file is read before the result arrives, because a successful save deletes it
        // and nulls the field.
        File temp = logs.tempFile;
        Uri target = Uri.parse("content://docs/logs.txt");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // With an output stream registered for the URI, the shadow resolver writes into the buffer
        // when the activity opens the chosen document.
        shadowOf(logs.getContentResolver()).registerOutputStream(target, saved);
        shadowOf(logs).receiveResult(saver.intent, Activity.RESULT_OK, new Intent().setData(target));
        ShadowLooper.idleMainLooper();
        assertEquals("I/Daemon: started\n", saved.toString());
        assertFalse(temp.exists());
        assertNull(logs.tempFile);
        TextView message = ((ViewGroup) logs.binding.primary).findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("File saved", message.getText().toString());

        // Earlier started activities are cleared, so the next one read is the share chooser.
        shadowOf(logs).clearNextStartedActivities();
        toolbar.getMenu().performIdentifierAction(cx.ring.R.id.menu_log_share, 0);
        Intent chooser = shadowOf(logs).getNextStartedActivity();
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent's EXTRA_STREAM is the
        // shared log URI.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("cx.ring.file_provider", shared.getAuthority());
        assertEquals("/logs/jami.log", shared.getPath());
    }
}
