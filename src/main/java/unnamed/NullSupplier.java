/*
 * One shared supplier whose get always returns null.
 */
package unnamed;

import java.util.function.Supplier;

public final class NullSupplier extends SubjectObservable implements Supplier {
    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Object get() {
        return null;
    }
}
