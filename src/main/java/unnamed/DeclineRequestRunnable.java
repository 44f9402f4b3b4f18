/*
 * Tells the daemon that the account refuses the contact's trust request.
 */
package unnamed;

import net.valdedor.daemon.JamiService;

public final class DeclineRequestRunnable implements Runnable {
    public final String accountId;
    public final ContactAccount contact;

    public DeclineRequestRunnable(String accountId, ContactAccount contact) {
        this.accountId = accountId;
        this.contact = contact;
    }

    @Override
    public void run() {
        JamiService.discardTrustRequest(accountId, contact.getRawRingId());
    }
}
