/*
 * Supplies a value from the wrapped fragment's activity, chosen by kind: 0 returns its
 * ViewModelStore, 1 its default creation extras, and any other kind its default ViewModel factory.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class FragmentValueSupplier extends ByteValue implements ValueSupplier {
    public final byte kind;
    public final Fragment f;

    public FragmentValueSupplier(final Fragment f, final byte kind) {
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
                final ViewModelStore store = fragment.requireActivity().getViewModelStore();
                return store;
            }
            case 1: {
                return f.requireActivity().getDefaultViewModelCreationExtras();
            }
            default: {
                final Fragment fragment = f;
                final ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            }
        }
    }
}
