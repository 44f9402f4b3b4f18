/*
 * Runs conference commands off the main thread, on executor.
 */
package unnamed;

import net.valdedor.daemon.JamiService;

import java.util.concurrent.Executor;

public final class ConversationRepository {
    public static final int DEFAULT_MODE = 0;

    public final Executor executor;

    public ConversationRepository(Executor executor) {
        this.executor = executor;
    }

    /** Hangs up the given call of the given account. */
    public void openChat(String accountId, String callId) {
        executor.execute(() -> JamiService.hangUp(accountId, callId));
    }
}
