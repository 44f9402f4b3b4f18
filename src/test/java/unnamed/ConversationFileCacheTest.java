/*
 * Checks how ConversationFileCache maps a file transfer to a place on disk, using a Robolectric
 * application context. Each test builds a transfer with swarmTransfer, asks the cache for its file
 * and checks the result. The tests cover the path layout, the fallbacks used when the file id or
 * display name is missing, the preference for an existing local file on a peer transfer, and the
 * counter prefix getUniqueFile adds to a name that is taken. A fresh cache is made before each
 * test, with null for its two other constructor arguments.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import net.valdedor.model.ConversationHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Where a conversation's transfer files are stored and found again. */
@RunWith(RobolectricTestRunner.class)
public class ConversationFileCacheTest {
    private Context context;
    private ConversationFileCache cache;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        cache = new ConversationFileCache(context, null, null);
    }

    /**
     * The transfer is fixed to account "acc" and conversation "conv", so the expected paths below
     * are conversation_data/acc/conv/ followed by the file's name.
     */
    private static FileTransferInteraction swarmTransfer(String fileId, String displayName) {
        FileTransferInteraction transfer = new FileTransferInteraction();
        transfer.account = "acc";
        transfer.conversationId = "conv";
        transfer.fileId = fileId;
        transfer.displayName = displayName;
        return transfer;
    }

    @Test
    public void storesSwarmFileUnderAccountAndConversation() throws IOException {
        File file = cache.getConversationFile(swarmTransfer("f1", "photo.jpg"));
        // Expected layout: under the app's conversation_data directory from getFileStreamPath,
        // then the account, the conversation and the file id, here acc/conv/f1.
        File expected = new File(context.getFileStreamPath("conversation_data"), "acc/conv/f1");
        assertEquals(expected, file);
        // The lookup also creates the parent directories, which is why createNewFile on the next
        // line can succeed.
        assertTrue(file.getParentFile().isDirectory());
        assertTrue(file.createNewFile());
        // Looked up again, the same transfer finds the stored file.
        assertTrue(cache.getConversationFile(swarmTransfer("f1", "photo.jpg")).isFile());
    }

    @Test
    public void nameFallsBackToDisplayNameThenError() {
        // With no file id, the display name becomes the file name; when the display name is empty
        // as well, the name is "Error".
        assertEquals("photo.jpg", cache.getConversationFile(swarmTransfer(null, "photo.jpg")).getName());
        assertEquals("Error", cache.getConversationFile(swarmTransfer(null, "")).getName());
    }

    @Test
    public void peerTransferPrefersExistingLocalFile() throws IOException {
        FileTransferInteraction transfer = swarmTransfer("f2", null);
        // Giving the transfer a conversation with the peer "peer" makes it a peer transfer, whose
        // built path uses the peer id in place of "conv".
        transfer.setConversation(new ConversationHistory("peer"));
        // createTempFile makes a real file, so the local file exists at the first lookup.
        File local = File.createTempFile("local", ".bin");
        transfer.localFile = local;
        assertEquals(local, cache.getConversationFile(transfer));
        // A local file that is gone gives the path built from the peer id.
        assertTrue(local.delete());
        assertEquals(cache.getConversationDataFile("acc", "peer", "f2"), cache.getConversationFile(transfer));
    }

    @Test
    public void uniqueFileAddsCounterUntilFree() throws IOException {
        // Worked case: a.txt and 1_a.txt both exist, so the counter passes 1 and the name becomes
        // 2_a.txt, which getUniqueFile returns without creating it.
        assertTrue(cache.getConversationDataFile("acc", "conv", "a.txt").createNewFile());
        assertTrue(cache.getConversationDataFile("acc", "conv", "1_a.txt").createNewFile());
        File unique = cache.getUniqueFile("acc", "conv", "a.txt");
        assertEquals("2_a.txt", unique.getName());
        assertFalse(unique.exists());
    }
}
