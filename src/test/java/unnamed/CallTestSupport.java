package unnamed;

import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import cx.ring.application.JamiApplicationFirebase;

import net.valdedor.daemon.JamiService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** What the call tests share: local accounts that know each other, and waiting for the call's events. */
final class CallTestSupport {
    private CallTestSupport() {
    }

    static JamiApplicationFirebase app() {
        return (JamiApplicationFirebase) RuntimeEnvironment.getApplication();
    }

    static String uri(String accountId) {
        return JamiService.getAccountDetails(accountId).get("Account.username");
    }

    /** A new account that is a confirmed contact of each given account, through its one-to-one conversation. */
    static String newContactOf(String device, String... accounts) {
        String id = DaemonTestSupport.newAccount(device);
        for (String other : accounts) {
            JamiService.addContact(other, uri(id));
            for (java.util.Map<String, String> request : JamiService.getConversationRequests(id)) {
                JamiService.acceptConversationRequest(id, request.get("id"));
            }
        }
        await(() -> app().mAccountService.getAccount(id) != null);
        return id;
    }

    /** Runs the main looper until the condition holds (five seconds at most). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    static CallSession call(String accountId) {
        for (Object call : app().mCallService.calls.values()) {
            if (accountId.equals(((CallSession) call).accountId)) return (CallSession) call;
        }
        return null;
    }
}
