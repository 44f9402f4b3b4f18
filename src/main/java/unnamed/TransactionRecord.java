/*
 * A fragment transaction being built on manager: operations are queued in order and run together
 * at commit, with reordering allowed when reorderingAllowed is set.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class TransactionRecord {
    public final FragmentManager manager;
    public boolean reorderingAllowed;
    private final FragmentTransaction transaction;

    public TransactionRecord(FragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.beginTransaction();
    }

    /** Queues op; the add and replace codes need a container and are queued with doAddOp. */
    public void addOp(FragmentOp op) {
        switch (op.cmd) {
            case 3:
                transaction.remove(op.fragment);
                break;
            case 4:
                transaction.hide(op.fragment);
                break;
            case 5:
                transaction.show(op.fragment);
                break;
            case 6:
                transaction.detach(op.fragment);
                break;
            case 7:
                transaction.attach(op.fragment);
                break;
            default:
                throw new IllegalArgumentException("Unknown fragment operation " + op.cmd);
        }
    }

    /** Queues an add (opcmd 1) or replace (opcmd 2) of fragment in the container with id. */
    public void doAddOp(int containerId, Fragment fragment, String tag, int opcmd) {
        if (opcmd == 2) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
    }

    /** Puts fragment in the container with id, in place of what it holds. */
    public void placeFragment(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
    }

    public void addToBackStack(String name) {
        transaction.addToBackStack(name);
    }

    /** Commits; with allowStateLoss the commit may happen after the state was saved. */
    public int commitInternal(boolean allowStateLoss) {
        transaction.setReorderingAllowed(reorderingAllowed);
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }

    public int commitTransaction(boolean allowStateLoss) {
        return commitInternal(allowStateLoss);
    }
}
