package cx.ring.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import cx.ring.application.JamiApplicationFirebase;
import cx.ring.service.PushForegroundService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.valdedor.daemon.JamiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message reaching the messaging service brings up the push foreground service and goes to the daemon. */
@RunWith(RobolectricTestRunner.class)
public class JamiFirebaseMessagingServiceTest {

    @Test
    public void messageGoesThroughApplicationToDaemon() throws Exception {
        JamiApplicationFirebase app = (JamiApplicationFirebase) RuntimeEnvironment.getApplication();
        JamiFirebaseMessagingService service = Robolectric.buildService(JamiFirebaseMessagingService.class).create().get();
        Bundle bundle = new Bundle();
        bundle.putString("from", "relay");
        bundle.putString("to", "account-key");
        bundle.putString("id", "42");

        service.onMessageReceived(new RemoteMessage(bundle));
        shadowOf(Looper.getMainLooper()).idle();
        app.mExecutor.submit(() -> { }).get();

        Map<String, String> expected = new HashMap<>();
        expected.put("to", "account-key");
        expected.put("id", "42");
        List<Map<String, String>> pushes = JamiService.getReceivedPushes();
        assertEquals(expected, pushes.get(pushes.size() - 1));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PushForegroundService.class.getName(), started.getComponent().getClassName());
    }
}
