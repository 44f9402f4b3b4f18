/*
 * A read of an account's data from the daemon, made when called. Kind 5 gives the account's own
 * peer id (its username), which the editor shows for the local user.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.valdedor.daemon.JamiService;

public final class ServiceCall implements Callable<Object> {
    public final byte kind;
    public final ContactAccount conversationUri;
    public final String accountId;

    public ServiceCall(byte kind, ContactAccount conversationUri, String accountId) {
        this.kind = kind;
        this.conversationUri = conversationUri;
        this.accountId = accountId;
    }

    @Override
    public Object call() {
        String username = JamiService.getAccountDetails(accountId).get("Account.username");
        return username == null ? "" : username;
    }
}
