package cx.ring.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cx.ring.application.JamiApplicationFirebase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowService;

/** Plays the system's part in push delivery: it runs the messaging service start that the push library asked for. */
public final class MessagingPlatform {
    private MessagingPlatform() {
    }

    /** Waits up to five seconds for a service start to be asked for, and returns its intent. */
    public static Intent awaitStartedService(Application app) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Intent started = shadowOf(app).getNextStartedService();
            if (started != null) {
                return started;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no service started");
    }

    /**
     * Starts the app's messaging service with the intent asked for, waits until it has handled
     * the queued push and stopped itself, then until the daemon's thread and the main looper have
     * run what that queued.
     */
    public static void runMessagingService(JamiApplicationFirebase app) throws Exception {
        Intent started = awaitStartedService(app);
        assertNotNull(started.getComponent());
        assertEquals(JamiFirebaseMessagingService.class.getName(), started.getComponent().getClassName());
        JamiFirebaseMessagingService service = Robolectric.buildService(JamiFirebaseMessagingService.class, started)
                .create().startCommand(0, 1).get();
        ShadowService shadow = shadowOf(service);
        for (int i = 0; i < 500 && !shadow.isStoppedBySelf(); i++) {
            Thread.sleep(10);
        }
        app.mExecutor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
