package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

/** What the tests that run the daemon stand-in share: a new account, and waiting for its events. */
final class DaemonTestSupport {
    private DaemonTestSupport() {
    }

    /** A new RING account for the device name, with an archive password; its id. */
    static String newAccount(String device) {
        StringMap details = JamiService.getAccountTemplate("RING");
        details.put("Account.deviceName", device);
        details.put("Archive.password", "secret");
        return JamiService.addAccount(details);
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
}
