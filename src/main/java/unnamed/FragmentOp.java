/*
 * One operation of a fragment transaction: cmd uses FragmentTransaction's operation codes (1 add,
 * 2 replace, 3 remove, 4 hide, 5 show, 6 detach, 7 attach) and fragment is what it applies to.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentOp {
    public final int cmd;
    public final Fragment fragment;

    public FragmentOp(int cmd, Fragment fragment) {
        this.cmd = cmd;
        this.fragment = fragment;
    }
}
