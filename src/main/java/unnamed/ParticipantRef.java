/*
 * A conference participant: the contact it is.
 */
package unnamed;

public final class ParticipantRef {
    public final ContactAccount contact;

    public ParticipantRef(ContactAccount contact) {
        this.contact = contact;
    }

    /** The same contact is the same participant, whichever redraw made the reference. */
    @Override
    public boolean equals(Object o) {
        return o instanceof ParticipantRef && contact.equals(((ParticipantRef) o).contact);
    }

    @Override
    public int hashCode() {
        return contact.hashCode();
    }
}
