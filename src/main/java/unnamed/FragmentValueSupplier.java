/*
 * Supplies a value from the wrapped fragment's L1(), chosen by kind: 0 returns O(), 1 returns w(),
 * and any other kind returns v(). Since f is assigned to a Fragment variable, zb4 is a Fragment
 * type.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentValueSupplier extends ByteValue implements ValueSupplier {
    public final byte kind;
    public final zb4 f;

    public FragmentValueSupplier(final zb4 f, final byte kind) {
        super(0);
        this.kind = kind;
        this.f = f;
    }

    @Override
    public final Object getItem() {
        // Kind 2 and every other value outside 0 and 1 reach the default branch.
        switch (kind) {
            case 0: {
                final Fragment fragment = f;
                final tu4 store = fragment.L1().O();
                return store;
            }
            case 1: {
                return f.L1().w();
            }
            default: {
                final Fragment fragment = f;
                final ru4 factory = fragment.L1().v();
                return factory;
            }
        }
    }
}
