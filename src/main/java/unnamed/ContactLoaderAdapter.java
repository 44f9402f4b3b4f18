/*
 * Hands each value it accepts to a ContactLoader (kind 0).
 */
package unnamed;

public final class ContactLoaderAdapter implements Consumer3 {
    public final ContactLoader loader;
    public final byte kind;

    public ContactLoaderAdapter(ContactLoader loader, byte kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        loader.apply(value);
    }
}
