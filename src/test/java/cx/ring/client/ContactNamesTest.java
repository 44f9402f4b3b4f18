/*
 * Checks that bob's registered name "bobby" is shown in place of his raw id wherever alice's
 * account shows him. The places checked are the conversation rows, the pending-requests line,
 * search results, the contact picker, the message notification and the details header. setUp
 * empties the daemon, creates two accounts, registers bob's name and links the accounts with
 * HomeActivityTest.connect. Each test then builds a HomeActivity. A HomeActivityTest.flush follows
 * every daemon call, because the daemon's events reach the UI only after the app's daemon thread
 * and the main looper have run.
 */
package cx.ring.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import net.valdedor.daemon.JamiService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;

import unnamed.AccountService;
import unnamed.ContactAccount;
import unnamed.ContactPickerFragment;
import unnamed.DaemonTestSupport;

/** Contacts and peers show their registered names, looked up when the account meets them. */
@RunWith(RobolectricTestRunner.class)
public class ContactNamesTest {
    /**
     * This is the same service instance the activity reads, so its state and the screen agree.
     */
    private final AccountService service = ApplicationHolder.instance.mAccountService;
    private String alice;
    private String bob;
    private ContactAccount withBob;

    @Before
    public void setUp() {
        // Accounts and conversations from an earlier test would otherwise show up as extra rows
        // and shift the indexes the tests assert on.
        DaemonTestSupport.freshDaemon();
        alice = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        bob = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        // The name is registered before the accounts meet, so alice's account looks it up while
        // connect runs rather than finding a bare id.
        JamiService.registerName(bob, "bobby", "", "");
        HomeActivityTest.flush();
        // The conversation is seen from alice's side, and the second test sends bob's message into
        // it.
        withBob = HomeActivityTest.connect(service, alice, bob);
    }

    /** The list laid out tall enough for every row, and again after the flush (where the window lays it out at its own size). */
    private static RecyclerView laidOut(RecyclerView list) {
        // Exact 480 by 2000 specs make the result independent of the window size, so every row
        // gets a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        HomeActivityTest.flush();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /**
     * The position is a child index, not an adapter position, so the list must be laid out first,
     * or getChildAt returns null.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.conv_participant)).getText().toString();
    }

    @Test
    public void rowsTheRequestsLineASearchResultAndThePickerShowNames() {
        String carol = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        String dave = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        JamiService.registerName(carol, "carol", "", "");
        JamiService.registerName(dave, "dave", "", "");
        HomeActivityTest.flush();
        // carol asks alice, so alice's account holds a request from carol for the pending line to
        // show.
        service.addContact(carol, service.getAccount(alice).getUsername(), false);
        HomeActivityTest.flush();

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivityTest.flush();
        RecyclerView list = laidOut(activity.findViewById(R.id.conversation_list));
        // Row 0 is the conversation with bob that connect made in setUp.
        assertEquals("bobby", title(list, 0));
        // The line ends with the requester after a colon, so ": carol" shows the name was used
        // rather than carol's id.
        assertTrue(((TextView) activity.findViewById(R.id.pending_requests)).getText().toString().endsWith(": carol"));

        ((EditText) activity.findViewById(R.id.search_query)).setText("dave");
        HomeActivityTest.flush();
        // As in HomeActivityTest's search test, the single match sits at index 1, and the list is
        // laid out again because the adapter's contents changed.
        assertEquals("dave", title(laidOut(list), 1));
        ((EditText) activity.findViewById(R.id.search_query)).setText("");

        activity.findViewById(R.id.new_group).performClick();
        HomeActivityTest.flush();
        // The picker is found by the tag "on0" as it stands.
        ContactPickerFragment picker = (ContactPickerFragment) activity.getSupportFragmentManager().findFragmentByTag("on0");
        RecyclerView rows = laidOut(picker.requireView().findViewById(R.id.picker_list));
        // Each picker row is itself the TextView that holds the name.
        assertEquals("bobby", ((TextView) rows.getChildAt(0)).getText().toString());
    }

    @Test
    public void theMessageNotificationAndTheDetailsHeaderShowTheName() {
        // The message goes from bob's account to the conversation's raw id, which alice's account
        // then receives.
        JamiService.sendMessage(bob, withBob.getRawRingId(), "hi alice", "", 0);
        // Each round flushes the daemon and main threads, then blocks until an empty task has run
        // on the history scheduler. Three rounds let work that each side queues for the other
        // settle.
        for (int i = 0; i < 3; i++) {
            HomeActivityTest.flush();
            io.reactivex.Completable.complete().subscribeOn(service.historyService.scheduler).blockingAwait();
        }
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivityTest.flush();
        // If several notifications are on the "messages" channel, the last one listed is kept.
        Notification shown = null;
        for (Notification notification : shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if ("messages".equals(notification.getChannelId())) shown = notification;
        }
        NotificationCompat.MessagingStyle style = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(shown);
        assertEquals("bobby", style.getConversationTitle().toString());
        assertEquals("bobby", style.getMessages().get(0).getPerson().getName().toString());

        // Opening the conversation creates the presenter that receives the details menu action.
        activity.startConversation(withBob, alice);
        HomeActivityTest.flush();
        activity.presenter.onOptionsItemSelected(new RoboMenuItem(R.id.conversation_action_details));
        // The details action starts an activity, and that same intent is used to build it, as the
        // system would.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ConversationDetailsActivity details = Robolectric.buildActivity(ConversationDetailsActivity.class, intent).setup().get();
        HomeActivityTest.flush();
        assertEquals("bobby", ((TextView) details.findViewById(R.id.conversation_details_title)).getText().toString());
    }
}
