/*
 * One shared supplier whose get always returns null.
 */
package unnamed;

public final class NullSupplier extends SubjectObservable implements ValueSupplier {
    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override // unnamed.ValueSupplier
    public final Object get() {
        return null;
    }
}
