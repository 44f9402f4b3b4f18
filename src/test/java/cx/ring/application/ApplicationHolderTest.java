package cx.ring.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.valdedor.daemon.JamiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccountService;
import unnamed.DeviceAccount;

/** The app's start creates the services and starts the daemon, whose accounts then reach the app. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationHolderTest {

    @Test
    public void startCreatesServicesAndStartsDaemon() {
        ApplicationHolder app = (ApplicationHolder) RuntimeEnvironment.getApplication();
        assertSame(app, ApplicationHolder.instance);
        assertTrue(app.mDaemonService.isStarted);
        AccountService accounts = app.getAccountService();
        assertSame(accounts, app.mDaemonService.accountService);

        String accountId = JamiService.addAccount(JamiService.getAccountTemplate("RING"));

        DeviceAccount account = accounts.getAccount(accountId);
        assertTrue(account.isJami());
        assertEquals(1, account.devices.size());
        assertSame(account, accounts.getCurrentAccount());
        app.mDaemonService.stopDaemon();
    }
}
