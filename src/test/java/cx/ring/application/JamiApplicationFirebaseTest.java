/*
 * Checks that the push token read for the running application matches both the token stored on the
 * application and the one the daemon holds, and that it is 48 characters long. The check runs
 * after work already queued on the application's executor has had its turn.
 */
package cx.ring.application;

import static org.junit.Assert.assertEquals;

import cx.ring.push.PushService;

import net.valdedor.daemon.JamiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The token the push service gives reaches the daemon at start. */
@RunWith(RobolectricTestRunner.class)
public class JamiApplicationFirebaseTest {

    private static void drain(JamiApplicationFirebase app) throws Exception {
        // Submitting an empty task and blocking on its result makes the test wait for the
        // application's executor to reach that task before reading the token.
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
}
