/*
 * A contact offered by the contact picker: the account it belongs to and its id.
 */
package unnamed;

public final class PickerContact {
    public final String accountId;
    public final String id;

    public PickerContact(String accountId, String id) {
        this.accountId = accountId;
        this.id = id;
    }
}
