/*
 * Hangs up a participant's device in a conference (an empty device means all its devices).
 */
package unnamed;

import net.valdedor.daemon.JamiService;

public final class RequestTask implements Runnable {
    public final String contactId;
    public final String confId;
    public final String accountId;
    public final String device;
    public final byte kind;

    public RequestTask(String contactId, String confId, String accountId, String device, byte kind) {
        this.contactId = contactId;
        this.confId = confId;
        this.accountId = accountId;
        this.device = device;
        this.kind = kind;
    }

    @Override
    public void run() {
        JamiService.hangupParticipant(accountId, confId, contactId, device);
    }
}
