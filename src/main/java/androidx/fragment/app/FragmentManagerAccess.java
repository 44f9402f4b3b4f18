/*
 * Reads the parent fragment of a FragmentManager, which FragmentManager keeps package-private.
 */
package androidx.fragment.app;

public final class FragmentManagerAccess {
    private FragmentManagerAccess() {
    }

    /** The fragment whose child manager this is, or null for an activity's manager. */
    public static Fragment getParent(FragmentManager manager) {
        return manager.getParent();
    }

    /** The fragment a FragmentStateManager manages (FragmentStateManager itself is package-private). */
    public static Fragment getFragment(Object stateManager) {
        return ((FragmentStateManager) stateManager).getFragment();
    }

    /** The fragment's unique id (mWho). */
    public static String getWho(Fragment fragment) {
        return fragment.mWho;
    }

    /** Sets the fragment's mAdded flag. */
    public static void setAdded(Fragment fragment, boolean added) {
        fragment.mAdded = added;
    }

    /** Looks for a fragment by its unique id in the store of the fragment's child manager. */
    public static Fragment findChildFragmentByWho(Fragment fragment, String who) {
        return fragment.mChildFragmentManager.findFragmentByWho(who);
    }

    /** Drops a fragment from a manager's retained set (a FragmentManagerViewModel). */
    public static void removeRetainedFragment(Object nonConfig, Fragment fragment) {
        ((FragmentManagerViewModel) nonConfig).removeRetainedFragment(fragment);
    }
}
