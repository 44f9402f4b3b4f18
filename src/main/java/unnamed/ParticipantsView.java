/*
 * The screen of a conference's participants, as its presenter drives it.
 */
package unnamed;

public interface ParticipantsView {
    /** Opens the details of a participant, from the given account. */
    void openDetails(ParticipantRef participant, String accountId);
}
