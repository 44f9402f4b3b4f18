/*
 * Sends a text message outside swarms to one contact and returns the daemon's id for it.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

public final class MessageSender implements Callable<Long> {
    public final String accountId;
    public final String to;
    public final String body;
    public final byte kind;

    public MessageSender(String accountId, String to, String body, byte kind) {
        this.accountId = accountId;
        this.to = to;
        this.body = body;
        this.kind = kind;
    }

    @Override
    public Long call() {
        StringMap payloads = new StringMap();
        payloads.put("text/plain", body);
        return JamiService.sendAccountTextMessage(accountId, to, payloads, 0);
    }
}
