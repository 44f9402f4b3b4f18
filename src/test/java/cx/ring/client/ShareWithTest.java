/*
 * Launches the home screen with an ACTION_SEND text intent after connecting two accounts. It
 * checks that the share picker takes the home fragment slot and lists one conversation. Clicking
 * that conversation must open it, deliver the text to the other account, and return the home slot
 * to the search fragment. The daemon is reset before the test and stopped after it.
 */
package cx.ring.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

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
import cx.ring.fragments.ShareWithFragment;

import unnamed.DaemonTestSupport;
import unnamed.AccountService;
import unnamed.ContactAccount;

/** Another app shares text with the messenger: the user picks a conversation, and the text is sent there. */
@RunWith(RobolectricTestRunner.class)
public class ShareWithTest {
    @Before
    public void freshDaemon() {
        DaemonTestSupport.freshDaemon();
    }

    @After
    public void stopDaemon() {
        ApplicationHolder.instance.mDaemonService.stopDaemon();
    }

    @Test
    public void sharedTextGoesToThePickedConversation() {
        AccountService service = ApplicationHolder.instance.mAccountService;
        String alice = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        String bob = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        // connect links alice and bob, and returns the contact whose URI and raw ring id the later
        // checks use.
        ContactAccount uri = HomeActivityTest.connect(service, alice, bob);

        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, send).setup().get();
        HomeActivityTest.flush();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.home_fragment) instanceof ShareWithFragment);
        RecyclerView list = activity.findViewById(R.id.share_list);
        // The list is measured and laid out by hand at 480 by 800, so its rows exist as children
        // to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        HomeActivityTest.flush();
        // The two accounts share one conversation, so the picker offers one item.
        assertEquals(1, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        HomeActivityTest.flush();
        assertEquals(uri.getUri(), activity.presenter.requireArguments().getString("cx.ring.conversationUri"));
        // The body is read from bob's copy of the swarm, so the check shows the text arrived and
        // not only that alice sent it.
        assertEquals("look at this", service.getAccount(bob).getSwarm(uri.getRawRingId()).lastEvent.getBody());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.home_fragment) instanceof unnamed.SearchFragment);
    }
}
