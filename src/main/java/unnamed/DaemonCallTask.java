/*
 * Runnable that hands an account id and a string map to the Jami daemon. Action 1 delivers a push
 * notification payload, and any other value sets account details. The map is converted to a
 * StringMap each time the task runs.
 */
package unnamed;

import java.util.HashMap;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

public final class DaemonCallTask implements Runnable {
    public final byte action;
    public final String accountId;
    public final HashMap details;

    public DaemonCallTask(String str, HashMap hashMap, byte b) {
        this.action = b;
        this.accountId = str;
        this.details = hashMap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.action;
        HashMap details = this.details;
        String accountId = this.accountId;
        switch (b) {
            case 1:
                JamiService.pushNotificationReceived(accountId, StringMap.toSwig(details));
                return;
            default:
                JamiService.setAccountDetails(accountId, StringMap.toSwig(details));
                return;
        }
    }
}
