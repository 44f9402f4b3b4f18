/*
 * Mutes (mute true) or unmutes a participant's device in a conference.
 */
package unnamed;

import net.valdedor.daemon.JamiService;

/**
 * Fixes its target at construction and, when run, passes it to JamiService.muteParticipant in the
 * order account, conference, contact, device, mute. The fields are final, so a posted task acts on
 * the same device whenever it runs.
 */
public final class ParticipantTask implements Runnable {
    public final String contactId;
    public final String device;
    public final String confId;
    public final String accountId;
    public final boolean mute;
    public final byte kind;

    public ParticipantTask(String contactId, String device, String confId, String accountId, boolean mute, byte kind) {
        this.contactId = contactId;
        this.device = device;
        this.confId = confId;
        this.accountId = accountId;
        this.mute = mute;
        this.kind = kind;
    }

    @Override
    public void run() {
        JamiService.muteParticipant(accountId, confId, contactId, device, mute);
    }
}
