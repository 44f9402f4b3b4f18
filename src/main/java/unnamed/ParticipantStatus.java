/*
 * What the conference reports about one participant.
 */
package unnamed;

public final class ParticipantStatus {
    public final ParticipantRef participant;

    public ParticipantStatus(ParticipantRef participant) {
        this.participant = participant;
    }
}
