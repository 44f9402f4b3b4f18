/*
 * Puts a conference back in the grid: no participant is shown large.
 */
package unnamed;

import net.valdedor.daemon.JamiService;

public final class ClearSelectionTask implements Runnable {
    public final String confId;
    public final String accountId;
    public final byte kind;

    public ClearSelectionTask(String confId, String accountId, byte kind) {
        this.confId = confId;
        this.accountId = accountId;
        this.kind = kind;
    }

    @Override
    public void run() {
        JamiService.setActiveParticipant(accountId, confId, "");
    }
}
