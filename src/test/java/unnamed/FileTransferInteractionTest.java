/*
 * Tests FileTransferInteraction, built from an Interaction whose body is the file name and whose
 * status is FILE_AVAILABLE. updateFileInfo attaches a local file with a progress and a total size,
 * and reports whether the update was taken. The tests cover finishing when progress reaches the
 * total, refused updates, extension parsing, image detection from the name, and a file reached
 * through a symbolic link.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import net.valdedor.model.interaction.Interaction;

import org.junit.Test;

public class FileTransferInteractionTest {

    private static FileTransferInteraction transfer(String name) {
        Interaction source = new Interaction();
        source.body = name;
        source.transferStatus = TransferState2.FILE_AVAILABLE;
        return new FileTransferInteraction(source);
    }

    @Test
    public void completeTransferOfExistingFileFinishes() throws Exception {
        File file = File.createTempFile("xfer", ".jpg");
        file.deleteOnExit();
        // The name's uppercase .JPG still counts as an image.
        FileTransferInteraction t = transfer("Photo.JPG");
        assertTrue(t.isRead());
        assertTrue(t.isImage());
        // Progress 500 of 500 makes the transfer finished; the later update with -1 sizes is
        // refused.
        assertTrue(t.updateFileInfo(file, 500L, 500L));
        assertTrue(t.isTransferFinished());
        assertFalse(t.updateFileInfo(file, -1L, -1L));
    }

    @Test
    public void extensionRules() {
        // A name that starts with a dot and a name with no dot both give an empty extension.
        // Otherwise only the text after the last dot is kept, in lower case: a.tar.GZ gives gz.
        assertEquals("", transfer(".nomedia").getFileExtension());
        assertEquals("", transfer("README").getFileExtension());
        assertEquals("gz", transfer("a.tar.GZ").getFileExtension());
        assertFalse(transfer("song.mp3").isImage());
    }

    @Test
    public void removedFileRejectsUpdatesAndPartialDoesNotFinish() throws Exception {
        File file = File.createTempFile("xfer", ".bin");
        file.deleteOnExit();
        FileTransferInteraction t = transfer("x.bin");
        // A partial update (10 of 500) is taken but does not finish the transfer. Once the status
        // is FILE_REMOVED, even a complete update is refused.
        assertTrue(t.updateFileInfo(file, 10L, 500L));
        assertFalse(t.isTransferFinished());
        t.transferStatus = TransferState2.FILE_REMOVED;
        assertFalse(t.updateFileInfo(file, 500L, 500L));
    }

    @Test
    public void fileFoundThroughSymlink() throws Exception {
        File target = File.createTempFile("xfer", ".png");
        target.deleteOnExit();
        File link = new File(target.getParentFile(), target.getName() + ".lnk");
        // Any leftover link is deleted first, because Files.createSymbolicLink fails when the path
        // already exists.
        link.delete();
        Files.createSymbolicLink(link.toPath(), target.toPath());
        link.deleteOnExit();
        FileTransferInteraction t = transfer("a.png");
        // There is no local file yet, so the transfer is not available until updateFileInfo
        // supplies the link.
        assertFalse(t.isFileAvailable());
        t.updateFileInfo(link, 0L, 0L);
        assertTrue(t.isFileAvailable());
        // The link is followed to the target's canonical file.
        assertEquals(target.getCanonicalFile(), t.resolveSymlinkTarget());
    }
}
