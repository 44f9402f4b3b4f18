/*
 * Uses the shared conversation fixture, in which alice and bob share a conversation, to check
 * bob's message notification after "Mark as read" and after a reply typed into it, and the
 * notifications that file transfers post. alice's messages go through the account service, and
 * each helper waits until the notification reflects them. The mark-as-read and reply helpers
 * replay the action's saved Intent into a DRingService built by Robolectric, as the system would
 * when the action is tapped. Active notifications are read through the Robolectric shadow of the
 * NotificationManager.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import cx.ring.service.DRingService;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notifications of a conversation after its messages were read or answered, and those of its file transfers. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsAfterReadTest extends ConversationScreenSupport {
    private NotificationManager notifications;

    @Before
    public void notificationManager() {
        notifications = app.getSystemService(NotificationManager.class);
    }

    private Notification bobsNotification() {
        // The id is derived from the conversation uri and the account, so each conversation of
        // each account has its own notification; the result is null when none is posted.
        return shadowOf(notifications).getNotification(NotificationSetupTask.notificationIdFor(conversation(bob).uri, bob));
    }

    /** The texts bob's message notification lists, oldest first; empty when none is shown. */
    private List<String> shown() {
        List<String> texts = new ArrayList<>();
        Notification notification = bobsNotification();
        if (notification != null) {
            for (NotificationCompat.MessagingStyle.Message message
                    : NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification).getMessages()) {
                texts.add(message.getText().toString());
            }
        }
        return texts;
    }

    private void aliceWrites(String text) {
        // Sent as alice with no message being replied to (the last argument); the wait ends once
        // bob's notification lists the text.
        service.sendConversationMessage(0, uri, alice, text, null);
        waitFor(() -> shown().contains(text));
    }

    @Test
    public void afterMarkAsReadTheNextNotificationListsOnlyNewMessages() {
        aliceWrites("one");
        aliceWrites("two");
        // markAsRead returns only after the notification is gone.
        markAsRead();

        aliceWrites("three");
        // The next message starts a fresh list, and "one" and "two" are no longer shown.
        assertEquals(List.of("three"), shown());
    }

    /** Taps the notification's "Mark as read"; waits until the notification is gone. */
    private void markAsRead() {
        // Action index 1 is taken as "Mark as read" and index 0 as "Reply", matching the order the
        // notification adds them in.
        NotificationCompat.Action read = NotificationCompat.getAction(bobsNotification(), 1);
        // The PendingIntent is not fired; its saved Intent goes to a new DRingService and runs
        // through onStartCommand with start id 1.
        Robolectric.buildService(DRingService.class, shadowOf(read.getActionIntent()).getSavedIntent()).create().startCommand(0, 1);
        waitFor(() -> bobsNotification() == null);
    }

    /** Bob types text in the notification's Reply; waits until the notification shows it. */
    private void reply(String text) {
        NotificationCompat.Action reply = NotificationCompat.getAction(bobsNotification(), 0);
        // Copied so that the remote input results can be added without altering the saved intent.
        Intent intent = new Intent(shadowOf(reply.getActionIntent()).getSavedIntent());
        Bundle typed = new Bundle();
        typed.putCharSequence(ReplyInput.RESULT_KEY, text);
        // Adds the typed text to the intent the way the system does for a RemoteInput reply, under
        // ReplyInput.RESULT_KEY.
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), intent, typed);
        Robolectric.buildService(DRingService.class, intent).create().startCommand(0, 1);
        waitFor(() -> shown().contains(text));
    }

    @Test
    public void markAsReadAfterAReplyTakesTheNotificationAway() {
        aliceWrites("lunch?");
        aliceWrites("at noon?");
        reply("noon works");
        // A reply leaves the notification shown, since reply waits for it to list the text, so
        // this checks that mark-as-read still removes the notification afterwards.
        markAsRead();

        aliceWrites("see you");
        // Neither the earlier messages nor the reply carry over into the next notification.
        assertEquals(List.of("see you"), shown());
    }

    @Test
    public void aReplyFromTheNotificationShowsInIt() {
        aliceWrites("hi bob");
        reply("hello alice");
        assertEquals(List.of("hi bob", "hello alice"), shown());
        List<NotificationCompat.MessagingStyle.Message> messages
                = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(bobsNotification()).getMessages();
        // alice's message is hers; the reply, bob's own, has no sender.
        assertTrue(messages.get(0).getPerson() != null);
        // bob's reply has no Person, which MessagingStyle treats as the user's own message.
        assertNull(messages.get(1).getPerson());
    }

    @Test
    public void fileTransferNotificationsReadAsWordsOneForEachSide() throws Exception {
        File text = new File(app.getCacheDir(), "notes.txt");
        Files.write(text.toPath(), "pack sunscreen".getBytes(StandardCharsets.UTF_8));
        // Sent from alice's side; one transfer notification is expected for each account, and both
        // must end with the text "Finished".
        service.sendFile(conversation(alice), text);
        waitFor(() -> transfers().size() == 2 && transfers().stream().allMatch(n -> "Finished".equals(text(n))));
        HashSet<String> tags = new HashSet<>();
        for (StatusBarNotification shown : transfers()) {
            tags.add(shown.getTag());
            assertEquals("notes.txt", shown.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        }
        assertEquals(2, tags.size());
        // The tags tell the two sides apart: one contains alice's id and the other bob's, so
        // neither notification replaces the other.
        assertTrue(tags.stream().anyMatch(tag -> tag.contains(alice)) && tags.stream().anyMatch(tag -> tag.contains(bob)));
    }

    private List<StatusBarNotification> transfers() {
        List<StatusBarNotification> found = new ArrayList<>();
        for (StatusBarNotification shown : notifications.getActiveNotifications()) {
            // Filters by the file transfer channel id, which leaves the message notifications out.
            if (NotificationSetupTask.CHANNEL_FILE_TRANSFER.equals(shown.getNotification().getChannelId())) found.add(shown);
        }
        return found;
    }

    private static String text(StatusBarNotification shown) {
        CharSequence text = shown.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT);
        return text == null ? null : text.toString();
    }
}
