/*
 * setUp resets the daemon and adds one Jami and one SIP account. It then starts an AccountService
 * and DaemonService pair on a one-thread executor and waits until startup has loaded both
 * accounts. The local helper reads the proxy flag from the service's account config, and the
 * daemon helper reads it from the daemon's details. The tests compare the two readings to see
 * where AccountProxyTask wrote.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Turning the DHT proxy on and off for every account, in the app's model and in the daemon. */
@RunWith(RobolectricTestRunner.class)
public class AccountProxyTaskTest {
    private ScheduledThreadPoolExecutor executor;
    private AccountService service;
    private DaemonService daemon;
    private String jami;
    private String sip;

    @Before
    public void setUp() {
        JamiService.fini();
        StringMap details = JamiService.getAccountTemplate("RING");
        details.put("Archive.password", "secret");
        jami = JamiService.addAccount(details);
        sip = JamiService.addAccount(JamiService.getAccountTemplate("SIP"));
        // With one thread, the empty task submitted below runs only after the startup work queued
        // before it, so get() acts as a barrier.
        executor = new ScheduledThreadPoolExecutor(1);
        service = new AccountService(executor);
        daemon = new DaemonService(service);
        daemon.startDaemon();
        try {
            executor.submit(() -> { }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void tearDown() {
        daemon.stopDaemon();
        executor.shutdownNow();
    }

    private String local(String accountId) {
        // This is the app model's copy of the flag, which can differ from the daemon's, as the
        // second test depends on.
        return service.getAccount(accountId).config.get(DeviceDetailKey.PROXY_ENABLED);
    }

    private static String daemon(String accountId) {
        return JamiService.getAccountDetails(accountId).get("Account.proxyEnabled");
    }

    @Test
    public void switchesTheProxyOfJamiAccountsOnlyInBothPlaces() {
        // run() executes on the test thread, so the asserts can read results at once without
        // waiting on the executor.
        new AccountProxyTask(true, service).run();

        assertEquals("true", local(jami));
        assertEquals("true", daemon(jami));
        // The SIP account is skipped: its proxy stays "false" in both the model and the daemon.
        assertEquals("false", local(sip));
        assertEquals("false", daemon(sip));

        // A token is set before the proxy is turned off; the empty token read afterwards shows
        // that disabling the proxy clears it.
        JamiService.setPushNotificationToken("token");
        new AccountProxyTask(false, service).run();

        assertEquals("false", local(jami));
        assertEquals("false", daemon(jami));
        assertEquals("", JamiService.getPushNotificationToken());
    }

    @Test
    public void anAccountAlreadyInTheWantedStateIsLeftAlone() {
        // The daemon is not asked again when the app's model already shows the proxy on.
        service.getAccount(jami).config.put(DeviceDetailKey.PROXY_ENABLED, "true");

        new AccountProxyTask(true, service).run();

        // The daemon still holds its default "false", which shows the task skipped the call for an
        // account whose model already read "true".
        assertEquals("false", daemon(jami));
    }
}
