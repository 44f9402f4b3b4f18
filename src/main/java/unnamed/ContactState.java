/*
 * A state published for a contact; value is what it currently holds.
 */
package unnamed;

public final class ContactState {
    public final Object value;

    public ContactState(Object value) {
        this.value = value;
    }
}
