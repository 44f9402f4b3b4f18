/*
 * Drives FileSelectionCallback against a TVHomeAccountCreationFragment attached to a Robolectric
 * activity. The byte given to the constructor picks which callback it acts as. With 0 it takes the
 * account wizard's ActivityResult; with 1 it takes a picked file Uri and, later, starts the wizard
 * on a copy of that file.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileSelectionCallbackTest {

    /**
     * commitNow attaches the fragment synchronously, so it already has its activity when a
     * callback runs.
     */
    private static TVHomeAccountCreationFragment start(FragmentActivity activity) {
        TVHomeAccountCreationFragment fragment = new TVHomeAccountCreationFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "creation").commitNow();
        return fragment;
    }

    /** The wizard's RESULT_OK finishes the host activity; any other result leaves it open. */
    @Test
    public void wizardSuccessFinishesTheHost() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        TVHomeAccountCreationFragment fragment = start(activity);

        new FileSelectionCallback(fragment, (byte) 0).onActivityResult(new ActivityResult(Activity.RESULT_CANCELED, null));
        assertFalse(activity.isFinishing());
        new FileSelectionCallback(fragment, (byte) 0).onActivityResult(new ActivityResult(Activity.RESULT_OK, null));
        assertTrue(activity.isFinishing());
    }

    /** A picked archive is copied into the cache and the account wizard opened on the copy. */
    @Test
    public void pickedArchiveOpensTheImportWizard() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        TVHomeAccountCreationFragment fragment = start(activity);
        // The archive is written to the files directory, while the wizard must receive the path of
        // a same-named copy in the cache directory, not this original.
        File archive = new File(activity.getFilesDir(), "account.gz");
        Files.write(archive.toPath(), "archive".getBytes(StandardCharsets.UTF_8));

        new FileSelectionCallback(fragment, (byte) 1).onActivityResult(Uri.fromFile(archive));

        Intent started = null;
        // The intent appears only after onActivityResult returns. The loop sleeps 20 ms and idles
        // the main looper each round, for at most 100 rounds (about 2 seconds), and leaves started
        // null if nothing was launched.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(cx.ring.account.AccountWizardActivity.class.getName(), started.getComponent().getClassName());
        // extra_archive_path must hold the path of the cache copy.
        assertEquals(new File(activity.getCacheDir(), "account.gz").getPath(), started.getStringExtra("extra_archive_path"));
    }
}
