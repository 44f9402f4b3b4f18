/*
 * Checks that the current account's conversations become dynamic launcher shortcuts, using
 * Robolectric with a daemon reset before the test and stopped after it. Each shortcut's id is the
 * account id and the swarm URI joined by a comma. A conversation started while the activity is
 * running adds a shortcut. The intent of the first shortcut, used to launch the home screen again,
 * carries the conversation URI and account id into the presenter's arguments.
 */
package cx.ring.client;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import net.valdedor.daemon.JamiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cx.ring.application.ApplicationHolder;

import unnamed.DaemonTestSupport;
import unnamed.AccountService;

/** The current account's conversations are the launcher's shortcuts; a shortcut opens its conversation. */
@RunWith(RobolectricTestRunner.class)
public class LauncherShortcutsTest {
    @Before
    public void freshDaemon() {
        DaemonTestSupport.freshDaemon();
    }

    @After
    public void stopDaemon() {
        ApplicationHolder.instance.mDaemonService.stopDaemon();
    }

    @Test
    public void conversationsBecomeShortcutsThatOpenThem() {
        AccountService service = ApplicationHolder.instance.mAccountService;
        String alice = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        String group = service.startConversation(alice);
        // The flush comes before the home activity is built, so the shortcut list it publishes is
        // read only after the conversation was started.
        HomeActivityTest.flush();

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivityTest.flush();
        java.util.List<ShortcutInfo> shortcuts = activity.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(1, shortcuts.size());
        // For account A and a conversation with URI swarm:G, the expected id is "A,swarm:G".
        assertEquals(alice + ",swarm:" + group, shortcuts.get(0).getId());
        // This second conversation starts after the activity is built, so a count of 2 shows that
        // shortcuts are updated while the screen is live, and not only when it is created.
        service.startConversation(alice);
        HomeActivityTest.flush();
        assertEquals(2, activity.getSystemService(ShortcutManager.class).getDynamicShortcuts().size());

        // shortcuts is still the list read before the second conversation, so index 0 is the first
        // conversation, the one named group.
        Intent open = shortcuts.get(0).getIntent();
        HomeActivity opened = Robolectric.buildActivity(HomeActivity.class, open).setup().get();
        HomeActivityTest.flush();
        assertEquals("swarm:" + group, opened.presenter.requireArguments().getString("cx.ring.conversationUri"));
        assertEquals(alice, opened.presenter.requireArguments().getString("cx.ring.accountId"));
    }
}
