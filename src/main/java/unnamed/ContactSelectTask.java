/*
 * Shows the given contact large in a conference.
 */
package unnamed;

import net.valdedor.daemon.JamiService;

public final class ContactSelectTask implements Runnable {
    public final String confId;
    public final String accountId;
    public final ContactAccount contact;

    public ContactSelectTask(String confId, String accountId, ContactAccount contact) {
        this.confId = confId;
        this.accountId = accountId;
        this.contact = contact;
    }

    @Override
    public void run() {
        // Makes the contact the active participant of conference confId on the given account,
        // through the daemon.
        JamiService.setActiveParticipant(accountId, confId, contact.getUri());
    }
}
