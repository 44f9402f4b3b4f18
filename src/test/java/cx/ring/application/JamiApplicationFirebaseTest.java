package cx.ring.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cx.ring.push.PushService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.valdedor.daemon.JamiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push path: the token the push service gives reaches the daemon, and so do push payloads. */
@RunWith(RobolectricTestRunner.class)
public class JamiApplicationFirebaseTest {

    private static void drain(JamiApplicationFirebase app) throws Exception {
        app.mExecutor.submit(() -> { }).get();
    }

    @Test
    public void pushTokenIsHandedToDaemonAtStart() throws Exception {
        JamiApplicationFirebase app = (JamiApplicationFirebase) RuntimeEnvironment.getApplication();
        drain(app);
        String token = PushService.getToken(app);
        assertEquals(token, app.getPushToken());
        assertEquals(token, JamiService.getPushNotificationToken());
        assertEquals(48, token.length());
    }

    @Test
    public void pushPayloadReachesDaemon() throws Exception {
        JamiApplicationFirebase app = (JamiApplicationFirebase) RuntimeEnvironment.getApplication();
        Map<String, String> data = new HashMap<>();
        data.put("to", "account-key");
        data.put("id", "1234");
        assertTrue(PushService.send(app.getPushToken(), "relay", data));
        drain(app);
        List<Map<String, String>> pushes = JamiService.getReceivedPushes();
        assertEquals(data, pushes.get(pushes.size() - 1));
    }
}
