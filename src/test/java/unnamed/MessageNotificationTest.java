/*
 * Runs the app's daemon end to end. setUp restarts the daemon, creates two accounts, registers
 * alice's name, makes the accounts contacts and keeps each side's model of their shared
 * conversation. Each test has alice send messages, then inspects bob's notifications on the
 * "messages" channel or starts DRingService with one of the notification's intents. After every
 * daemon action, flush must run before results are read, because events land on the executor, the
 * history scheduler and the main looper. tearDown stops the daemon again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;

import net.valdedor.daemon.JamiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cx.ring.application.ApplicationHolder;
import cx.ring.client.HomeActivity;
import cx.ring.service.DRingService;

/** From the app's start: alice writes to bob, bob's message notification, and its actions through DRingService. */
@RunWith(RobolectricTestRunner.class)
public class MessageNotificationTest {
    /**
     * Filled anew by setUp before each test, and used by all of them.
     */
    private ApplicationHolder app;
    private NotificationManager notifications;
    private String alice;
    private String bob;
    private ConversationModel aliceSide;
    private ConversationModel bobSide;

    @Before
    public void setUp() {
        app = (ApplicationHolder) RuntimeEnvironment.getApplication();
        // Stopping and then starting gives each test a freshly started daemon before its accounts
        // are made.
        app.mDaemonService.stopDaemon();
        app.mDaemonService.startDaemon();
        notifications = app.getSystemService(NotificationManager.class);
        alice = DaemonTestSupport.newAccount("alice-phone");
        bob = DaemonTestSupport.newAccount("bob-phone");
        // alice's username is kept so that bob can look up her address once the request is
        // accepted.
        String aliceAddress = app.mAccountService.getAccount(alice).getUsername();
        // Registers the name "alice", which the notification tests later expect as the sender's
        // name and as the conversation title.
        JamiService.registerName(alice, "alice", "", "secret");
        // alice sends a contact request to bob's username, which creates the conversation on bob's
        // side as a pending request.
        app.mAccountService.addContact(alice, app.mAccountService.getAccount(bob).getUsername(), false);
        flush();
        // bob's only pending request carries the URI of the conversation the two accounts will
        // share.
        ContactAccount uri = app.mAccountService.getAccount(bob).requests.values().iterator().next().conversationUri;
        app.mAccountService.acceptRequest(uri, bob);
        // The lookup lets bob's account resolve alice's address to her registered name.
        JamiService.lookupAddress(bob, "", aliceAddress);
        flush();
        // Each account keeps its own model of the same conversation, looked up by the same raw id.
        aliceSide = app.mAccountService.getAccount(alice).getSwarm(uri.getRawRingId());
        bobSide = app.mAccountService.getAccount(bob).getSwarm(uri.getRawRingId());
    }

    @After
    public void tearDown() {
        app.mDaemonService.stopDaemon();
    }

    /**
     * Waits until the daemon's events have run, with what they started on the history database's
     * thread (where the conversation is looked up for its notification) and on the main thread.
     */
    private void flush() {
        // Three rounds, because work started on one thread can queue more on another.
        for (int i = 0; i < 3; i++) {
            try {
                // Blocks until an empty task submitted to the executor has run.
                app.mExecutor.submit(() -> { }).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // blockingAwait returns only after the empty Completable has run on the history
            // scheduler.
            Completable.complete().subscribeOn(app.mAccountService.historyService.scheduler).blockingAwait();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void aliceWrites(String text) {
        // Waits until the send completes, then flushes so bob's side has processed the message.
        app.mConversationManager.sendTextMessage(aliceSide, aliceSide.uri, text, null).blockingAwait();
        flush();
    }

    private List<Notification> messageNotifications() {
        List<Notification> shown = new java.util.ArrayList<>();
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            // Keeps only message notifications, so any other notification does not change the
            // counts.
            if ("messages".equals(notification.getChannelId())) {
                shown.add(notification);
            }
        }
        return shown;
    }

    /** Starts DRingService with the intent the notification's action would send. */
    private void fire(PendingIntent action, Intent intent) {
        // Uses the given intent, or else the one saved in the PendingIntent, because Robolectric
        // does not deliver PendingIntents to services; the service is built and started directly.
        Robolectric.buildService(DRingService.class, intent != null ? intent : shadowOf(action).getSavedIntent())
                .create().startCommand(0, 1);
        flush();
    }

    @Test
    public void bobGetsOneNotificationWithBothMessagesThatOpensTheConversation() {
        aliceWrites("hi bob");
        aliceWrites("are you there?");

        List<Notification> shown = messageNotifications();
        // Both messages share one notification, and the messaging style keeps them in order.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        NotificationCompat.MessagingStyle style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification);
        assertEquals(2, style.getMessages().size());
        assertEquals("hi bob", style.getMessages().get(0).getText().toString());
        assertEquals("are you there?", style.getMessages().get(1).getText().toString());
        assertEquals("alice", style.getMessages().get(0).getPerson().getName().toString());
        assertEquals("alice", style.getConversationTitle().toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        // The tap opens bob's path to the conversation, not alice's.
        assertEquals(new ConversationPath(bob, bobSide.uri).toUri(), tap.getData());
    }

    @Test
    public void replyFromTheNotificationReachesAlice() {
        aliceWrites("hi bob");
        // Action 0 is the reply action.
        NotificationCompat.Action reply = NotificationCompat.getAction(messageNotifications().get(0), 0);
        assertEquals("Reply", reply.getTitle().toString());

        // A copy is made, so adding the reply results does not change the intent saved in the
        // PendingIntent.
        Intent intent = new Intent(shadowOf(reply.getActionIntent()).getSavedIntent());
        Bundle typed = new Bundle();
        typed.putCharSequence(ReplyInput.RESULT_KEY, "hello alice");
        // addResultsToIntent attaches the bundle's values for the action's remote inputs; the text
        // is stored under ReplyInput.RESULT_KEY.
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), intent, typed);
        fire(null, intent);

        assertEquals("hello alice", aliceSide.lastEvent.getBody());
        // The reply is read from alice's side, where bob's message is incoming.
        assertTrue(aliceSide.lastEvent.isIncoming);
    }

    @Test
    public void markAsReadReadsTheMessagesAndRemovesTheNotification() {
        aliceWrites("hi bob");
        // Action 1 is mark as read.
        NotificationCompat.Action read = NotificationCompat.getAction(messageNotifications().get(0), 1);
        assertEquals("Mark as read", read.getTitle().toString());

        fire(read.getActionIntent(), null);

        assertTrue(bobSide.lastEvent.isRead());
        // Marking as read also cancels the notification, so none is left on the channel.
        assertTrue(messageNotifications().isEmpty());
    }

    @Test
    public void aDismissedNotificationsMessagesAreNotShownAgain() {
        aliceWrites("hi bob");
        // The delete intent is what the notification sends when it is dismissed.
        fire(messageNotifications().get(0).deleteIntent, null);

        aliceWrites("still there?");

        NotificationCompat.MessagingStyle style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(messageNotifications().get(0));
        // Only the message sent after the dismissal is shown; the dismissed one does not come
        // back.
        assertEquals(1, style.getMessages().size());
        assertEquals("still there?", style.getMessages().get(0).getText().toString());
    }

    @Test
    public void conversationOnScreenOrMutedPostsNone() {
        // A conversation marked visible is treated as on screen, so no notification is posted.
        bobSide.visible = true;
        aliceWrites("seen on screen");
        assertTrue(messageNotifications().isEmpty());

        bobSide.visible = false;
        // Setting ignoreNotifications to "true" mutes the conversation, and flush lets the
        // preference take effect before alice writes.
        app.mConversationManager.setConversationPreferences(bob, bobSide.uri, Collections.singletonMap("ignoreNotifications", "true"));
        flush();
        aliceWrites("muted");
        assertTrue(messageNotifications().isEmpty());
    }
}
