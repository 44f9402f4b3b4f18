/*
 * Supplies one of three values taken from owner's activity, picked by mode: 0 returns its
 * ViewModelStore, 1 its default creation extras, and any other mode its default ViewModel factory.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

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
                ViewModelStore store = fragment.requireActivity().getViewModelStore();
                // getClass() throws NullPointerException when the store is null, so modes 0 and 2
                // never hand null to the caller.
                store.getClass();
                return store;
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                factory.getClass();
                return factory;
        }
    }

}
