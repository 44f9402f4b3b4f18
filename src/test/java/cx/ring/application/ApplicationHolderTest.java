/*
 * Tests the application's start under Robolectric, which builds the app once for each test. Before
 * every test the daemon is stopped and started again. The tests check three things: the daemon's
 * services are created and running, and an account the daemon makes reaches the app's
 * AccountService. Screens get the same conversation manager and account service the start created.
 * The notification channels and groups exist with the expected ids and names.
 */
package cx.ring.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.valdedor.daemon.JamiService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountService;
import unnamed.ActivityComponentManager;
import unnamed.AppUtils2;
import unnamed.ComponentBuilder;
import unnamed.ConversationManager;
import unnamed.DeviceAccount;
import unnamed.FragmentComponentSource;

/** The app's start creates the services and starts the daemon, whose accounts then reach the app. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationHolderTest {

    /** The daemon stand-in outlives a test's app: start each test from an empty daemon, as a new process would. */
    @Before
    public void freshDaemon() {
        // The app Robolectric built for this test; its start has already run.
        ApplicationHolder app = (ApplicationHolder) RuntimeEnvironment.getApplication();
        app.mDaemonService.stopDaemon();
        app.mDaemonService.startDaemon();
    }

    @Test
    public void startCreatesServicesAndStartsDaemon() {
        ApplicationHolder app = (ApplicationHolder) RuntimeEnvironment.getApplication();
        assertSame(app, ApplicationHolder.instance);
        assertTrue(app.mDaemonService.isStarted);
        AccountService accounts = app.getAccountService();
        // The daemon service holds the same AccountService object the app hands out, so daemon
        // accounts land in it.
        assertSame(accounts, app.mDaemonService.accountService);

        // Made through the daemon API directly. The checks below show that the account reaches the
        // app's service.
        String accountId = JamiService.addAccount(JamiService.getAccountTemplate("RING"));

        DeviceAccount account = accounts.getAccount(accountId);
        assertTrue(account.isJami());
        // After freshDaemon this is the only account, so it also becomes the current one.
        assertEquals(1, account.devices.size());
        assertSame(account, accounts.getCurrentAccount());
        app.mDaemonService.stopDaemon();
    }

    @Test
    public void screensGetTheConversationFacadeTheStartCreated() throws Exception {
        ApplicationHolder app = (ApplicationHolder) RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();
        // The components are built by hand from an activity that was never created.
        Object activityComponent = new ActivityComponentManager(activity).generatedComponent();
        ComponentBuilder screen = (ComponentBuilder) ((FragmentComponentSource) activityComponent).fragmentComponent(new Fragment());

        ConversationManager facade = (ConversationManager) screen.singletonComponent.conversationFacadeProvider.get();
        // The provider returns the very instance the start created, not a new facade.
        assertSame(app.mConversationManager, facade);
        assertSame(app.getAccountService(), screen.provideDependency());
        assertTrue(AppUtils2.isStartupComplete(activity));

        // It works on the running daemon's accounts.
        String accountId = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        unnamed.ConversationModel[] created = new unnamed.ConversationModel[1];
        // An error is ignored here; created[0] then stays null and the assertion below fails.
        facade.createConversation(accountId, Collections.emptyList()).subscribe(model -> created[0] = (unnamed.ConversationModel) model, error -> { });
        // Waiting on an empty task submitted to the app's executor lets the work the creation
        // queued there run first.
        app.mExecutor.submit(() -> { }).get();
        assertNotNull(created[0]);
        app.mDaemonService.stopDaemon();
    }

    @Test
    public void startCreatesTheNotificationChannels() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Set<String> ids = new HashSet<>();
        for (Object channel : shadowOf(manager).getNotificationChannels()) {
            ids.add(((NotificationChannel) channel).getId());
        }
        // Compared as sets: order does not matter, but one extra or missing channel fails.
        assertEquals(new HashSet<>(Arrays.asList("missed_calls", "incoming_call2", "current_call", "messages", "requests",
                "file_transfer", "sync", "service", "sync_channel", "peer_tunnel")), ids);
        NotificationChannel service = manager.getNotificationChannel("service");
        assertEquals("Background service", service.getName());
        // The service channel sits in the "sync" group, and calls have a group of their own.
        assertEquals("sync", service.getGroup());
        assertEquals("Calls", manager.getNotificationChannelGroup("calls").getName());
    }
}
