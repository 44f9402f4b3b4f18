package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

/** What the tests that run the daemon stand-in share: a new account, and waiting for its events. */
public final class DaemonTestSupport {
    private DaemonTestSupport() {
    }

    /** Starts the daemon stand-in again, with the accounts it saved (none at a test's start), and the app's account list with it. */
    public static void freshDaemon() {
        cx.ring.application.ApplicationHolder app = cx.ring.application.ApplicationHolder.instance;
        app.mDaemonService.stopDaemon();
        app.mDaemonService.startDaemon();
        app.mAccountService.onAccountsChanged();
    }

    /**
     * FileProvider keeps each authority's roots statically, as built from one test's own folders:
     * drops them, as a new process would, so the next test's app builds its own.
     */
    public static void clearFileProviderRoots() throws Exception {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** A new RING account for the device name, with an archive password; its id. */
    public static String newAccount(String device) {
        StringMap details = JamiService.getAccountTemplate("RING");
        details.put("Account.deviceName", device);
        details.put("Archive.password", "secret");
        return JamiService.addAccount(details);
    }

    /** Starts the daemon stand-in afresh with a new account for each device name; their ids, once the app has loaded them all. */
    static String[] freshAccounts(String... devices) {
        freshDaemon();
        cx.ring.application.ApplicationHolder app = cx.ring.application.ApplicationHolder.instance;
        String[] ids = new String[devices.length];
        for (int i = 0; i < devices.length; i++) ids[i] = newAccount(devices[i]);
        waitFor(app, () -> java.util.Arrays.stream(ids).allMatch(id -> app.mAccountService.getAccount(id) != null));
        return ids;
    }

    /** Waits until the tasks that the daemon's events queued on executor have all run. */
    static void flush(ScheduledThreadPoolExecutor executor) {
        try {
            do {
                executor.submit(() -> { }).get();
            } while (!executor.getQueue().isEmpty());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the daemon's thread, the background work and the main thread until done holds. */
    public static void waitFor(cx.ring.application.ApplicationHolder app, BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            try {
                app.mExecutor.submit(() -> { }).get();
                Thread.sleep(5);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    /** alice asks bob for a conversation and bob accepts it; the conversation's uri, once bob has it. */
    static ContactAccount acceptedConversation(cx.ring.application.ApplicationHolder app, String alice, String bob) {
        AccountService service = app.mAccountService;
        waitFor(app, () -> service.getAccount(alice) != null && service.getAccount(bob) != null);
        service.addContact(alice, service.getAccount(bob).getUsername(), false);
        waitFor(app, () -> !service.getAccount(bob).requests.isEmpty());
        ContactAccount uri = service.getAccount(bob).requests.values().iterator().next().conversationUri;
        service.acceptRequest(uri, bob);
        waitFor(app, () -> service.getAccount(bob).getSwarm(uri.getRawRingId()) != null);
        return uri;
    }
}
