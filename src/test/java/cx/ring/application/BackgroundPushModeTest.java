/*
 * Tests how the app treats its accounts in the background with push under Robolectric. Each test
 * starts with one RING account loaded into the app's AccountService and the app marked as in the
 * background from that moment. Time passes by advancing the main looper's clock, which runs the
 * scheduled background checks. The registration status is read from the daemon after the app's
 * executor has drained. The tests cover when the accounts go off, what a push, a call or a grace
 * period does, and what happens with push turned off.
 */
package cx.ring.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import cx.ring.push.PushService;
import cx.ring.services.MessagingPlatform;

import java.time.Duration;
import java.util.HashMap;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.PreferencesService;

/** In the background with push on, the accounts are turned off, and a push wakes them. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundPushModeTest {
    private JamiApplicationFirebase app;
    private String account;

    @Before
    public void setUp() throws Exception {
        // Robolectric builds the manifest's application class, here the push-enabled one.
        app = (JamiApplicationFirebase) RuntimeEnvironment.getApplication();
        StringMap details = JamiService.getAccountTemplate("RING");
        details.put("Account.deviceName", "phone");
        details.put("Archive.password", "secret");
        account = JamiService.addAccount(details);
        // The account was made in the daemon; loading makes the app's service know it.
        app.getAccountService().loadAccountsFromDaemon();
        app.isForeground = false;
        app.backgroundSince.set(SystemClock.elapsedRealtime());
    }

    /** The daemon stand-in's state outlives a test; each test's accounts end with it. */
    @After
    public void tearDown() {
        JamiService.fini();
    }

    private String registration() throws Exception {
        // An empty task on the executor returns only after the work queued before it.
        app.mExecutor.submit(() -> { }).get();
        return JamiService.getVolatileAccountDetails(account).get("Account.registrationStatus");
    }

    private void runBackgroundCheck(Duration after) {
        // A delay of zero schedules the check at once. Idling then runs it and anything it
        // schedules within the given time.
        app.scheduleBackgroundCheck(0);
        shadowOf(Looper.getMainLooper()).idleFor(after);
    }

    @Test
    public void accountsGoOffInBackgroundAndPushWakesThem() throws Exception {
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).create().start();
        assertTrue(app.isForeground);
        activity.stop();
        // Still registered 59 seconds after the stop but off after 69, so the cutoff lies between
        // the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("REGISTERED", registration());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("UNREGISTERED", registration());
        // The background stamp is cleared once the accounts are off.
        assertEquals(0, app.backgroundSince.get());

        assertTrue(PushService.send(app.pushToken, "relay", new HashMap<>()));
        // Delivers the push just sent to the app's messaging service.
        MessagingPlatform.runMessagingService(app);
        assertEquals("REGISTERED", registration());
        assertTrue(app.getNetworkMonitor().active);
    }

    @Test
    public void activeCallOrPushGraceKeepsAccountsUp() throws Exception {
        app.pushGraceStart.set(SystemClock.elapsedRealtime());
        runBackgroundCheck(Duration.ofSeconds(59));
        assertEquals("REGISTERED", registration());
        // A call in the call service keeps the accounts up even after five minutes.
        app.mCallService.calls.put("call", new Object());
        runBackgroundCheck(Duration.ofMinutes(5));
        assertEquals("REGISTERED", registration());
    }

    @Test
    public void tenMinutesInBackgroundEndActivityGrace() throws Exception {
        // Ten minutes pass first, so the setUp stamp is ten minutes old. A grace that has only
        // just started then keeps nothing up, and one second later the accounts are off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        app.activityGraceStart.set(SystemClock.elapsedRealtime());
        runBackgroundCheck(Duration.ofSeconds(1));
        assertEquals("UNREGISTERED", registration());
    }

    @Test
    public void withoutPushAccountsStayOnAndStampIsCleared() throws Exception {
        // commit writes at once, so the check below already reads push as off.
        app.getSharedPreferences(PreferencesService.PREFERENCES, 0).edit().putBoolean(PreferencesService.KEY_PUSH_ENABLED, false).commit();
        runBackgroundCheck(Duration.ofMinutes(11));
        assertEquals("REGISTERED", registration());
        assertEquals(0, app.backgroundSince.get());
    }
}
