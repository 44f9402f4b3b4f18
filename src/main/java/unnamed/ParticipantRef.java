/*
 * A conference participant: the contact it is.
 */
package unnamed;

public final class ParticipantRef {
    public final ContactAccount contact;

    public ParticipantRef(ContactAccount contact) {
        this.contact = contact;
    }
}
