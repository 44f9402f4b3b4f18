/*
 * Keeps an account and its contact details together in two final fields.
 */
package unnamed;

public final class ContactPair {
    public final NumberConverter account;
    public final ContactDetails second;

    public ContactPair(NumberConverter account, ContactDetails second) {
        this.account = account;
        this.second = second;
    }
}
