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
}
