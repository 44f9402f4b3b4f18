/*
 * Checks how LogsExportTask handles the document picker's result on LogsActivity. With a target
 * URI, the activity's tempFile is copied into that document, then deleted, and the field is
 * cleared. With a null URI the temp file and the field are left as they were.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import cx.ring.client.LogsActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LogsExportTaskTest {
    @After
    public void tearDown() {
        // Undoes the scheduler override so the inline io scheduler cannot leak into later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void copiesTempFileToChosenDocumentThenDeletesIt() throws Exception {
        // Swaps the io scheduler for trampoline, so the copy runs inline on the test thread and
        // has finished before the assertions.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        LogsActivity activity = Robolectric.buildActivity(LogsActivity.class).setup().get();
        File temp = File.createTempFile("logs", ".txt");
        Files.write(temp.toPath(), "log line".getBytes());
        Uri target = Uri.parse("content://docs/saved.txt");
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Routes writes to the target URI into the in-memory stream, so the copied bytes can be
        // compared.
        shadowOf(activity.getContentResolver()).registerOutputStream(target, saved);
        activity.tempFile = temp;

        new LogsExportTask(activity).onActivityResult(target);
        // Runs the follow-up posted to the main thread, which the assertions on deletion and on
        // the cleared field rely on.
        ShadowLooper.idleMainLooper();

        assertEquals("log line", saved.toString());
        assertFalse(temp.exists());
        assertNull(activity.tempFile);
    }

    @Test
    public void noDocumentChosenKeepsTempFile() throws Exception {
        LogsActivity activity = Robolectric.buildActivity(LogsActivity.class).setup().get();
        File temp = File.createTempFile("logs", ".txt");
        activity.tempFile = temp;

        // A null URI is the case where no document was picked, so nothing is copied or deleted.
        new LogsExportTask(activity).onActivityResult(null);

        assertSame(temp, activity.tempFile);
        assertTrue(temp.exists());
    }
}
