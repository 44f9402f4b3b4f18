/*
 * Answers the daemon about a pending add-device operation of an account: kind 0 confirms it (the
 * new device may join), kind 1 cancels it.
 */
package unnamed;

import net.valdedor.daemon.JamiService;

public final class AccountDeviceTask implements Runnable {
    public final String accountId;
    public final long operationId;
    public final byte kind;

    public AccountDeviceTask(String accountId, long operationId, byte kind) {
        this.accountId = accountId;
        this.operationId = operationId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            JamiService.confirmAddDevice(accountId, operationId);
        } else {
            JamiService.cancelAddDevice(accountId, operationId);
        }
    }
}
