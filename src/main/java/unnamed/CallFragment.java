/*
 * The screen of an ongoing call. Results that arrive for it are kept (pendingCallback) until a
 * flush (pendingFlush, a TaskRunnable2 of kind 5, posted once) hands the latest one over; lock
 * guards both.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class CallFragment extends Fragment {
    public final Object lock = new Object();
    public PendingCallback pendingCallback;
    public Runnable pendingFlush;

    public final void deliver(PendingCallback callback) {
        callback.action.run();
    }
}
