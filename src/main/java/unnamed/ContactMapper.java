/*
 * Pairs a contact with what target holds for it; kind 0 is the only form: the contact and the
 * values listed for it, as a ContactBinding.
 */
package unnamed;

public final class ContactMapper implements Mapper {
    public final Object target;
    public final byte kind;
    /** The context contact avatars are drawn in (kind-9 MultiActionHandler rows). */
    public android.content.Context context;

    public ContactMapper(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object contact) {
        return new ContactBinding(contact, target);
    }
}
