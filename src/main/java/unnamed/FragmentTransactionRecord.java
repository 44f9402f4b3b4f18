/*
 * One fragment transaction of a FragmentManager, recorded as the screens build it: the
 * transition to animate with, then replace and addToBackStack; commitInternal(allowStateLoss)
 * commits it.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentTransactionRecord {
    public final FragmentTransaction transaction;
    /** The transition the transaction animates with (FragmentTransaction.TRANSIT_*). */
    public int transition;

    public FragmentTransactionRecord(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    public final FragmentTransactionRecord replace(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    public final FragmentTransactionRecord addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** Commits the transaction; allowStateLoss commits even after the state was saved. */
    public final int commitInternal(boolean allowStateLoss) {
        transaction.setTransition(transition);
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
