/*
 * Pairs an account with what its contact stream gives (kind 4), as a ContactBinding of the
 * account and the contacts.
 */
package unnamed;

public final class ContactLookup implements io.reactivex.functions.Function<Object, Object> {
    public final DeviceAccount account;
    public final byte kind;

    public ContactLookup(DeviceAccount account, byte kind) {
        this.account = account;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object contacts) {
        return new ContactBinding(account, contacts);
    }
}
