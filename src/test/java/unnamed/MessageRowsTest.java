/*
 * Robolectric tests that drive the conversation screen end to end through helpers inherited from
 * ConversationScreenSupport. Each test either sends a file from alice's account with
 * service.sendFile or posts messages. It polls with waitFor until the transfer or event has
 * arrived, then opens a screen and looks up the message row by its text. The checks cover the
 * image drawable and row type on both sides, the size label and the missing-file toast, the
 * content URI handed to another app, and the stroke color of a row's info text after the color
 * preference changes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;


import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import cx.ring.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** How the conversation screen shows pictures, the user's own files and the conversation's color. */
@RunWith(RobolectricTestRunner.class)
public class MessageRowsTest extends ConversationScreenSupport {
    /**
     * Shorthand used by every test below; the extra argument is the same 4000 on each call.
     */
    private static MessageViewHolder row(ExportPresenter screen, String text) {
        return ConversationScreenSupport.row(screen, text, 4000);
    }

    @Test
    public void aPictureShowsOnBothSides() throws Exception {
        // Writes a real 8x6 PNG into the cache directory, so the sent file holds a decodable
        // picture rather than arbitrary bytes.
        File image = new File(app.getCacheDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        service.sendFile(conversation(alice), image);
        // The null check comes first because the transfer may not exist yet, and
        // isTransferFinished would then fail on null.
        waitFor(() -> transfer(bob, "beach.png") != null && transfer(bob, "beach.png").isTransferFinished());

        ExportPresenter aliceScreen = open(alice);
        // The drawable is set after the screen opens, so the test polls until it becomes a
        // BitmapDrawable before reading the row type.
        waitFor(() -> row(aliceScreen, "beach.png").image.getDrawable() instanceof BitmapDrawable);
        assertEquals(MessageType.OUTGOING_IMAGE, row(aliceScreen, "beach.png").type);
        ExportPresenter bobScreen = open(bob);
        waitFor(() -> row(bobScreen, "beach.png").image.getDrawable() instanceof BitmapDrawable);
        // The same file is an outgoing image on alice's screen and an incoming one on bob's.
        assertEquals(MessageType.INCOMING_IMAGE, row(bobScreen, "beach.png").type);
    }

    @Test
    public void aSentFileShowsItsSizeAndTellsWhenItIsGone() throws Exception {
        File text = new File(app.getCacheDir(), "notes.txt");
        Files.write(text.toPath(), "pack sunscreen".getBytes(StandardCharsets.UTF_8));
        service.sendFile(conversation(alice), text);
        // Only the sender's row is checked, so it is enough for the transfer to appear on alice's
        // side.
        waitFor(() -> transfer(alice, "notes.txt") != null);

        ExportPresenter screen = open(alice);
        MessageViewHolder row = row(screen, "notes.txt");
        assertEquals(MessageType.OUTGOING_FILE, row.type);
        // The label is the byte count of "pack sunscreen" in UTF-8: 4 + 1 + 9 = 14 bytes.
        assertEquals("14 B", row.durationText.getText().toString());

        // Deleting the local copy sends the following click down the file-not-found path;
        // assertTrue confirms the delete really happened.
        assertTrue(transfer(alice, "notes.txt").localFile.delete());
        row.seekView.performClick();
        assertEquals(app.getString(R.string.file_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReceivedFileOpensInAnotherAppThroughTheFileProvider() throws Exception {
        File text = new File(app.getCacheDir(), "notes.txt");
        Files.write(text.toPath(), "pack sunscreen".getBytes(StandardCharsets.UTF_8));
        service.sendFile(conversation(alice), text);
        waitFor(() -> transfer(bob, "notes.txt") != null && transfer(bob, "notes.txt").isTransferFinished());

        ExportPresenter screen = open(bob);
        FileTransferInteraction received = transfer(bob, "notes.txt");
        // The file is opened by its absolute path, and the intent that results is read back from
        // the activity's shadow.
        screen.openFile(received, received.localFile.getAbsolutePath());
        android.content.Intent view = shadowOf(screen.requireActivity()).getNextStartedActivity();
        // The intent carries a content URI from FileShare's authority with read permission
        // granted, not a file path, and its path still ends with the file name.
        assertEquals("content", view.getData().getScheme());
        assertEquals(FileShare.AUTHORITY, view.getData().getAuthority());
        assertTrue((view.getFlags() & android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(view.getData().getPath().endsWith("/notes.txt"));
    }

    @Test
    public void theConversationColorMarksTheUsersMessages() {
        service.sendConversationMessage(0, uri, alice, "new job!", null);
        // Waits until bob's conversation has the message as its last event, so the id read next
        // refers to a message both sides know.
        waitFor(() -> conversation(bob).lastEvent != null && "new job!".equals(conversation(bob).lastEvent.getBody()));
        String id = conversation(alice).lastEvent.messageId;
        // Bob sends REACTIONS[0] pointing at that message id; the row's info text becoming visible
        // shows it reached alice's screen.
        service.sendConversationMessage(2, uri, bob, ExportPresenter.REACTIONS[0], id);
        ExportPresenter screen = open(alice);
        waitFor(() -> row(screen, "new job!").infoText.getVisibility() == View.VISIBLE);

        // Changing the color preference must restyle the row already on screen: the info text
        // background's stroke is compared with the parsed ARGB int of the new color.
        app.mConversationManager.setConversationPreferences(alice, uri, Collections.singletonMap("color", "#E91E63"));
        waitFor(() -> shadowOf((GradientDrawable) row(screen, "new job!").infoText.getBackground()).getStrokeColor() == Color.parseColor("#E91E63"));
    }
}
