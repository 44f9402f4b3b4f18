/*
 * Supplies one of three values taken from owner.L1(), picked by mode: 0 returns O(), 1 returns
 * w(), and any other mode returns v().
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentViewModelSupplier extends ByteValue implements ValueSupplier {
    public final byte mode;
    public final ImportViewModel owner;

    public FragmentViewModelSupplier(ImportViewModel g, byte b) {
        super(0);
        mode = b;
        owner = g;
    }

    @Override
    public final Object getItem() {
        byte mode = this.mode;
        Fragment fragment = owner;
        switch (mode) {
            case 0:
                ViewModelStore store = fragment.L1().O();
                // getClass() throws NullPointerException when the store is null, so modes 0 and 2
                // never hand null to the caller.
                store.getClass();
                return store;
            case 1:
                return fragment.L1().w();
            default:
                ViewModelFactory factory = fragment.L1().v();
                factory.getClass();
                return factory;
        }
    }

}
