package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import cx.ring.application.ApplicationHolder;
import cx.ring.client.ConversationActivity;

import net.valdedor.model.interaction.Interaction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

/** Files between two local accounts, picked on the conversation screen as a user picks them. */
@RunWith(RobolectricTestRunner.class)
public class FileTransferTest {
    private ApplicationHolder app;
    private AccountService service;
    private String alice;
    private String bob;
    private ContactAccount uri;

    @Before
    public void setUp() {
        app = ApplicationHolder.instance;
        service = app.mAccountService;
        alice = DaemonTestSupport.newAccount("alice-phone");
        bob = DaemonTestSupport.newAccount("bob-phone");
        waitFor(() -> service.getAccount(alice) != null && service.getAccount(bob) != null);
        service.addContact(alice, service.getAccount(bob).getUsername(), false);
        waitFor(() -> !service.getAccount(bob).requests.isEmpty());
        uri = service.getAccount(bob).requests.values().iterator().next().conversationUri;
        service.acceptRequest(uri, bob);
        waitFor(() -> service.getAccount(bob).getSwarm(uri.getRawRingId()) != null);
    }

    @After
    public void tearDown() {
        app.mDaemonService.stopDaemon();
    }

    private void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            try {
                app.mExecutor.submit(() -> { }).get();
                Thread.sleep(5);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
        }
        throw new AssertionError("timed out");
    }

    private FileTransferInteraction transfer(String accountId, String name) {
        for (Interaction i : service.getAccount(accountId).getSwarm(uri.getRawRingId()).messageList) {
            if (i instanceof FileTransferInteraction && name.equals(((FileTransferInteraction) i).displayName)) return (FileTransferInteraction) i;
        }
        return null;
    }

    @Test
    public void pickedFilesReachThePeerWhoDownloadsThem() throws Exception {
        File dir = app.getCacheDir();
        File image = new File(dir, "beach.png");
        Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        File text = new File(dir, "notes.txt");
        Files.write(text.toPath(), "pack sunscreen".getBytes(StandardCharsets.UTF_8));

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new ConversationPath(alice, uri).open(home);
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ExportPresenter screen = (ExportPresenter) activity.getSupportFragmentManager().findFragmentByTag(ExportPresenter.TAG);
        shadowOf(Looper.getMainLooper()).idle();

        // The attach menu's "file" item opens the document picker; it answers with the two files.
        new ConversationCallbacks(screen, (byte) 0).onMenuItemClick(new RoboMenuItem(2131427731));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("files", Uri.fromFile(image));
        clip.addItem(new ClipData.Item(Uri.fromFile(text)));
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked);

        waitFor(() -> transfer(bob, "notes.txt") != null && transfer(bob, "beach.png") != null);
        // bob's copy is downloaded (accepted within the size limit) into his conversation's files.
        waitFor(() -> transfer(bob, "notes.txt").isTransferFinished());
        FileTransferInteraction received = transfer(bob, "notes.txt");
        assertTrue(received.isIncoming);
        assertEquals(14, received.totalSize);
        assertEquals(14, received.progress);
        assertTrue(received.localFile.getPath().contains("conversation_data/" + bob + "/" + uri.getRawRingId()));
        assertEquals("pack sunscreen", new String(Files.readAllBytes(received.localFile.toPath()), StandardCharsets.UTF_8));
        assertTrue(transfer(bob, "beach.png").isImage());
        waitFor(() -> transfer(bob, "beach.png").isTransferFinished());
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(transfer(bob, "beach.png").localFile.toPath()));
        // alice's own copies are hers already.
        assertTrue(transfer(alice, "notes.txt").isFileAvailable());
    }
}
