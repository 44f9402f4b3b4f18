/*
 * The listener a SearchEditText keeps (d0) for the keyboard being dismissed: a DispatchAdapter built
 * around the search bar. On a dismiss, TaskRunnable3 kind 3 reads the bar from it and tells the bar's
 * callback; the listener itself has nothing to call.
 */
package unnamed;

public interface KeyboardDismissListener {
}
