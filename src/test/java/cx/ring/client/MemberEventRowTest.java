/*
 * Checks how a conversation whose last event is an invitation appears. Its row in the home list
 * must say the member was invited. The conversation screen opened by clicking that row must show
 * the same text in one of its text views. Views are measured and laid out by hand so the
 * RecyclerView and the conversation screen have children to read and click.
 */
package cx.ring.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.valdedor.daemon.JamiService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;

import unnamed.AccountService;
import unnamed.DaemonTestSupport;

/** A conversation whose last event is a member's: its row reads as the conversation screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class MemberEventRowTest {

    @Before
    public void freshDaemon() {
        DaemonTestSupport.freshDaemon();
    }

    /**
     * Measures at exactly 480 by 2000 pixels and lays the view out at that size, so list rows are
     * attached as children. Pending work is then flushed.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
        HomeActivityTest.flush();
    }

    /**
     * Collects the text of every TextView under the view, depth first and in child order. A
     * TextView that is also a ViewGroup is added and also walked.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void anInvitationRowReadsAsOnTheConversationScreen() {
        AccountService service = ApplicationHolder.instance.mAccountService;
        String alice = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        String bob = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        HomeActivityTest.flush();
        // Alice starts a conversation and invites Bob by his username, which makes the invitation
        // its last event.
        JamiService.addConversationMember(alice, service.startConversation(alice), service.getAccount(bob).getUsername());
        HomeActivityTest.flush();

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivityTest.flush();
        RecyclerView list = activity.findViewById(R.id.conversation_list);
        layout(list);
        assertEquals(1, list.getChildCount());
        String row = ((TextView) list.getChildAt(0).findViewById(R.id.conv_last_item)).getText().toString();
        // The check needs the suffix and Bob's username rather than the exact wording. The row
        // text serves as the failure message.
        assertTrue(row, row.endsWith(" was invited") && row.contains(service.getAccount(bob).getUsername()));

        list.getChildAt(0).performClick();
        HomeActivityTest.flush();
        // The opened conversation screen is laid out so its messages are bound before their texts
        // are gathered.
        layout(activity.presenter.requireView());
        List<String> shown = new ArrayList<>();
        texts(activity.presenter.requireView(), shown);
        assertTrue(shown.toString(), shown.contains(row));
    }
}
