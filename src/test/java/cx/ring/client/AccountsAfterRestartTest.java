/*
 * Checks that state written through the daemon comes back after a new process, which newProcess
 * plays out by stopping the daemon, running the application's onCreate again and building a fresh,
 * laid-out home activity. The first test builds a connected conversation with an edited, reacted
 * message and a pending contact request, then checks the home row, the request banner and the
 * opened conversation. The second builds a history whose newest commits are only reactions and
 * their removals, so the last message must still head the home row and an older reacted message
 * must turn up once earlier pages load.
 */
package cx.ring.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.valdedor.daemon.JamiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;
import unnamed.AccountService;
import unnamed.ContactAccount;
import unnamed.ConversationModel;
import unnamed.ConversationScreenSupport;
import unnamed.ExportPresenter;
import unnamed.MessageViewHolder;
import unnamed.DaemonTestSupport;

/** What the daemon keeps: after a new process the accounts come back with their conversations, messages and requests. */
@RunWith(RobolectricTestRunner.class)
public class AccountsAfterRestartTest {

    /**
     * Runs before each test, so each one starts from whatever DaemonTestSupport.freshDaemon sets
     * up.
     */
    @Before
    public void freshDaemon() {
        DaemonTestSupport.freshDaemon();
    }

    @After
    public void stopDaemon() {
        // Stops the daemon after each test, including after newProcess has run onCreate again.
        ApplicationHolder.instance.mDaemonService.stopDaemon();
    }

    /** A new process: the daemon's memory is gone, the app starts again; its launcher, with the conversation list laid out. */
    static HomeActivity newProcess(ApplicationHolder app) {
        // Stopping before onCreate drops the daemon's in-memory state; anything shown afterwards
        // must come back through the new start.
        app.mDaemonService.stopDaemon();
        app.onCreate();
        // A fresh activity, so its screens are built from the restarted state rather than from the
        // old activity.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivityTest.flush();
        RecyclerView list = activity.findViewById(R.id.conversation_list);
        // Without a fixed size the RecyclerView attaches no rows, and callers read rows through
        // getChildAt; only rows that fit in the 800 pixels become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        HomeActivityTest.flush();
        return activity;
    }

    @Test
    public void aNewProcessShowsTheConversationsMessagesAndRequestsAgain() {
        ApplicationHolder app = ApplicationHolder.instance;
        AccountService service = app.mAccountService;
        String alice = DaemonTestSupport.newAccount("alice-phone");
        String bob = DaemonTestSupport.newAccount("bob-phone");
        String carol = DaemonTestSupport.newAccount("carol-phone");
        HomeActivityTest.flush();
        // connect links alice and bob; the raw ring id of what it returns is used as the
        // conversation id throughout.
        ContactAccount uri = HomeActivityTest.connect(service, alice, bob);
        // bob reacts to a message that alice then edits.
        JamiService.sendMessage(alice, uri.getRawRingId(), "at 5", "", 0);
        HomeActivityTest.flush();
        // Read right after a flush, the conversation's last event is the message just sent, so
        // this is the id of "at 5".
        String at5 = service.getAccount(alice).getSwarm(uri.getRawRingId()).lastEvent.messageId;
        JamiService.sendMessage(bob, uri.getRawRingId(), ExportPresenter.REACTIONS[0], at5, 2);
        JamiService.sendMessage(alice, uri.getRawRingId(), "at 6", at5, 1);
        HomeActivityTest.flush();
        JamiService.sendMessage(alice, uri.getRawRingId(), "hello bob", "", 0);
        // carol asks alice to be a contact; left unanswered, this is the request the banner must
        // still show after the restart.
        service.addContact(carol, service.getAccount(alice).getUsername(), false);
        HomeActivityTest.flush();

        HomeActivity activity = newProcess(app);
        // alice, the first account made, is current again after the restart.
        assertEquals(alice, service.getCurrentAccount().accountId);
        RecyclerView list = activity.findViewById(R.id.conversation_list);
        View shown = null;
        // Scans the laid-out rows for the one whose last item reads "hello bob", the last plain
        // message sent; if several matched, the last would be kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView last = list.getChildAt(i).findViewById(R.id.conv_last_item);
            if (last != null && "hello bob".equals(last.getText().toString())) shown = list.getChildAt(i);
        }
        assertTrue(shown != null);
        TextView requests = activity.findViewById(R.id.pending_requests);
        // The pending requests banner is shown and names carol by her username.
        assertEquals(View.VISIBLE, requests.getVisibility());
        assertTrue(requests.getText().toString().contains(service.getAccount(carol).getUsername()));
        // The conversation opened shows the edited message with bob's reaction.
        shown.performClick();
        HomeActivityTest.flush();
        // An edited message shows its new text, so it is found by "at 6"; its info text must carry
        // bob's reaction.
        MessageViewHolder edited = ConversationScreenSupport.row(activity.presenter, "at 6", 4000);
        assertEquals(ExportPresenter.REACTIONS[0], edited.infoText.getText().toString());
    }

    @Test
    public void aConversationWhoseNewestCommitsAreReactionsShowsItsMessagesAfterANewProcess() {
        ApplicationHolder app = ApplicationHolder.instance;
        AccountService service = app.mAccountService;
        String alice = DaemonTestSupport.newAccount("alice-phone");
        String bob = DaemonTestSupport.newAccount("bob-phone");
        HomeActivityTest.flush();
        String id = HomeActivityTest.connect(service, alice, bob).getRawRingId();
        // The model is fetched once and read again after each flush to get the newest message id.
        ConversationModel conversation = service.getAccount(alice).getSwarm(id);
        JamiService.sendMessage(alice, id, "first", "", 0);
        HomeActivityTest.flush();
        String first = conversation.lastEvent.messageId;
        // Eight messages between: "first" is on an older page than the one loaded first.
        for (int i = 1; i <= 8; i++) JamiService.sendMessage(alice, id, "message " + i, "", 0);
        JamiService.sendMessage(alice, id, "see you", "", 0);
        HomeActivityTest.flush();
        // "see you" is the last plain message; every later commit is a reaction or the removal of
        // one.
        String seeYou = conversation.lastEvent.messageId;
        // bob puts a reaction on "see you" and takes it back four times, then reacts to "first".
        for (int i = 0; i < 4; i++) {
            JamiService.sendMessage(bob, id, ExportPresenter.REACTIONS[0], seeYou, 2);
            // This flush is needed before the removal: the removal reads the new reaction's id
            // from the model.
            HomeActivityTest.flush();
            // An edit with empty text on the reaction takes it back; the reaction just added is
            // the only one on "see you", so it sits at index 0.
            JamiService.sendMessage(bob, id, "", conversation.getMessage(seeYou).reactions.get(0).messageId, 1);
            HomeActivityTest.flush();
        }
        // Four add-and-remove pairs plus this reaction make nine commits newer than "see you".
        JamiService.sendMessage(bob, id, ExportPresenter.REACTIONS[2], first, 2);

        // A new process: the home row shows the last message, the conversation its messages, older ones on scroll.
        HomeActivity activity = newProcess(app);
        RecyclerView list = activity.findViewById(R.id.conversation_list);
        // The only conversation is the first row.
        TextView last = list.getChildAt(0).findViewById(R.id.conv_last_item);
        // Although its newest commits are reactions, the row shows the last message.
        assertEquals("see you", last.getText().toString());
        list.getChildAt(0).performClick();
        HomeActivityTest.flush();
        // Every reaction on "see you" was taken back, so its info text is hidden.
        assertEquals(View.GONE, ConversationScreenSupport.row(activity.presenter, "see you", 4000).infoText.getVisibility());
        RecyclerView messages = activity.presenter.requireView().findViewById(R.id.hist_list);
        // Each check scrolls the history to its top and asks whether "first" has a row yet, so
        // earlier pages can load until it appears.
        DaemonTestSupport.waitFor(app, () -> {
            messages.scrollToPosition(0);
            return ConversationScreenSupport.row(activity.presenter, "first", 400) != null;
        });
        // The reaction bob left on "first", the newest commit of all, shows on that older message.
        assertEquals(ExportPresenter.REACTIONS[2], ConversationScreenSupport.row(activity.presenter, "first", 400).infoText.getText().toString());
    }
}
