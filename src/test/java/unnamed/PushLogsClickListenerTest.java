/*
 * Starts a local push relay on a free loopback port and creates a RING account whose proxy server
 * points at it. It then triggers the push-log ping twice. With a push token, the last push the
 * daemon received must name the account and the android platform. With the token cleared, both the
 * sending side's log and the relay must report the failure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cx.ring.application.JamiApplicationFirebase;
import cx.ring.client.PushNotificationLogsActivity;
import cx.ring.push.PushRelay;
import cx.ring.services.MessagingPlatform;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The push log screen's test pings the account's push relay over HTTP, and the relay's push reaches the daemon. */
@RunWith(RobolectricTestRunner.class)
public class PushLogsClickListenerTest {

    @After
    public void tearDown() {
        // Runs even when the test fails, so neither the relay nor the daemon is left running into
        // the next test.
        PushRelay.stop();
        JamiService.fini();
    }

    /**
     * Scans Robolectric's captured log for one tag and reports whether any message contains the
     * text; it is a substring match, so the wording around it does not matter.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void testPushGoesThroughRelayToDaemonAndEmptyTokenIsRefused() throws Exception {
        JamiApplicationFirebase app = (JamiApplicationFirebase) RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port; the returned address carries the port actually
        // bound, which the account's proxy setting then uses.
        InetSocketAddress relay = PushRelay.serve(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        StringMap details = JamiService.getAccountTemplate("RING");
        details.put("Account.deviceName", "phone");
        details.put("Account.proxyServer", relay.getAddress().getHostAddress() + ":" + relay.getPort());
        String account = JamiService.addAccount(details);
        // Reloads accounts from the daemon so the app's account service knows the new account
        // before the activity is built.
        app.getAccountService().loadAccountsFromDaemon();
        PushNotificationLogsActivity activity = Robolectric.buildActivity(PushNotificationLogsActivity.class).setup().get();

        new PushLogsClickListener(activity, (byte) 1).onClick(null);
        MessagingPlatform.runMessagingService(app);
        List<Map<String, String>> pushes = JamiService.getReceivedPushes();
        // The last entry of the received list is taken as the push caused by this click.
        Map<String, String> push = pushes.get(pushes.size() - 1);
        assertEquals(account, push.get("client_id"));
        assertEquals("android", push.get("platform"));

        app.pushToken = null;
        new PushLogsClickListener(activity, (byte) 1).onClick(null);
        // The refusal is logged asynchronously, so the loop polls the log every 10 ms for up to
        // 500 tries, about five seconds, before the assertions.
        for (int i = 0; i < 500 && !logged("x03", "Error sending push ping"); i++) {
            Thread.sleep(10);
        }
        assertTrue(logged("x03", "Error sending push ping"));
        assertTrue(logged(PushRelay.TAG, "refused"));
    }
}
