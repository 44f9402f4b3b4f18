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
import unnamed.ConversationScreenSupport;
import unnamed.ExportPresenter;
import unnamed.MessageViewHolder;
import unnamed.DaemonTestSupport;

/** What the daemon keeps: after a new process the accounts come back with their conversations, messages and requests. */
@RunWith(RobolectricTestRunner.class)
public class AccountsAfterRestartTest {

    @Before
    public void freshDaemon() {
        DaemonTestSupport.freshDaemon();
    }

    @After
    public void stopDaemon() {
        ApplicationHolder.instance.mDaemonService.stopDaemon();
    }

    @Test
    public void aNewProcessShowsTheConversationsMessagesAndRequestsAgain() {
        ApplicationHolder app = ApplicationHolder.instance;
        AccountService service = app.mAccountService;
        String alice = DaemonTestSupport.newAccount("alice-phone");
        String bob = DaemonTestSupport.newAccount("bob-phone");
        String carol = DaemonTestSupport.newAccount("carol-phone");
        HomeActivityTest.flush();
        ContactAccount uri = HomeActivityTest.connect(service, alice, bob);
        // bob reacts to a message that alice then edits.
        JamiService.sendMessage(alice, uri.getRawRingId(), "at 5", "", 0);
        HomeActivityTest.flush();
        String at5 = service.getAccount(alice).getSwarm(uri.getRawRingId()).lastEvent.messageId;
        JamiService.sendMessage(bob, uri.getRawRingId(), ExportPresenter.REACTIONS[0], at5, 2);
        JamiService.sendMessage(alice, uri.getRawRingId(), "at 6", at5, 1);
        HomeActivityTest.flush();
        JamiService.sendMessage(alice, uri.getRawRingId(), "hello bob", "", 0);
        service.addContact(carol, service.getAccount(alice).getUsername(), false);
        HomeActivityTest.flush();

        // A new process: the daemon's memory is gone, the app starts again.
        app.mDaemonService.stopDaemon();
        app.onCreate();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivityTest.flush();
        assertEquals(alice, service.getCurrentAccount().accountId);
        RecyclerView list = activity.findViewById(R.id.conversation_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        HomeActivityTest.flush();
        View shown = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView last = list.getChildAt(i).findViewById(R.id.conv_last_item);
            if (last != null && "hello bob".equals(last.getText().toString())) shown = list.getChildAt(i);
        }
        assertTrue(shown != null);
        TextView requests = activity.findViewById(R.id.pending_requests);
        assertEquals(View.VISIBLE, requests.getVisibility());
        assertTrue(requests.getText().toString().contains(service.getAccount(carol).getUsername()));
        // The conversation opened shows the edited message with bob's reaction.
        shown.performClick();
        HomeActivityTest.flush();
        MessageViewHolder edited = ConversationScreenSupport.row(activity.presenter, "at 6", 4000);
        assertEquals(ExportPresenter.REACTIONS[0], edited.infoText.getText().toString());
    }
}
