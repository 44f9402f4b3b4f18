/*
 * One row of a conference's participant list: the local call behind it (null for a remote
 * participant), what the conference reports about it, whether its audio is muted, and the device
 * it takes part from.
 */
package unnamed;

public final class ParticipantItem {
    public final ParticipantInfo participant;
    public final ParticipantStatus status;
    public final boolean enabled;
    public final String label;

    public ParticipantItem(ParticipantInfo participant, ParticipantStatus status, boolean enabled, String label) {
        this.participant = participant;
        this.status = status;
        this.enabled = enabled;
        this.label = label;
    }
}
