/*
 * Joins two conferences through the daemon (kind 2), run on the call service's executor.
 */
package unnamed;

import net.valdedor.daemon.JamiService;

/**
 * Each run makes one joinConference call with the four ids given at construction and returns
 * nothing.
 */
public final class JoinCallsTask implements Runnable {
    public final String accountId;
    public final String confId;
    public final String otherAccountId;
    public final String otherConfId;
    public final byte kind;

    public JoinCallsTask(String accountId, String confId, String otherAccountId, String otherConfId, byte kind) {
        this.accountId = accountId;
        this.confId = confId;
        this.otherAccountId = otherAccountId;
        this.otherConfId = otherConfId;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The daemon call runs on whichever thread runs the task, taking the ids in the order the
        // constructor took them.
        JamiService.joinConference(accountId, confId, otherAccountId, otherConfId);
    }
}
