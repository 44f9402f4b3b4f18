/*
 * Supplies one of three values of the fragment's activity, picked by kind: 0 returns its
 * ViewModelStore, 1 its default creation extras, and anything else its default ViewModel factory.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentStoreSupplier extends ByteValue implements ValueSupplier {

    public final byte kind;
    public final FragmentHolder fragment;

    public FragmentStoreSupplier(FragmentHolder fragment, byte kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object getItem() {
        byte mode = this.kind;
        // requireActivity() is called again on each request, so the value follows the fragment at call time.
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
