/*
 * Daemon work run on the account service's executor: asks the daemon to start (enable true) or
 * stop following the presence of the contact at uri for the account.
 */
package unnamed;

import net.valdedor.daemon.JamiService;

public final class PresenceSubscribeTask implements Runnable {
    public final String accountId;
    public final String uri;
    public final boolean enable;
    public final byte kind;

    public PresenceSubscribeTask(String accountId, String uri, boolean enable, byte kind) {
        this.accountId = accountId;
        this.uri = uri;
        this.enable = enable;
        this.kind = kind;
    }

    @Override
    public final void run() {
        JamiService.subscribeBuddy(accountId, uri, enable);
    }
}
