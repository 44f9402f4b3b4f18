/*
 * Supplies one of three values reached through the fragment's L1() result, picked by kind: 0
 * returns O(), 1 returns w(), and anything else returns v().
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
        // L1() is called again on each request, so the value follows the fragment at call time.
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                return fragment.L1().O();
            case 1:
                return fragment.L1().w();
            default:
                return fragment.L1().v();
        }
    }
}
