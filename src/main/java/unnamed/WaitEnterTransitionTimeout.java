/*
 * Timeout for a pending window enter transition: built with a fragment, it posts itself on the
 * fragment's view and, 200 ms later, fires the fragment's enterTransitionDone event so its state
 * machine does not wait for a transition that never started. The fragment is held weakly, so a
 * fragment gone by then is left alone.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WaitEnterTransitionTimeout implements Runnable {
    public static final long WAIT_ENTER_TRANSITION_START = 200;
    public final WeakReference<DetailsTransitionFragment> hostRef;

    public WaitEnterTransitionTimeout(DetailsTransitionFragment host) {
        this.hostRef = new WeakReference<>(host);
        host.requireView().postDelayed(this, WAIT_ENTER_TRANSITION_START);
    }

    @Override
    public void run() {
        DetailsTransitionFragment host = hostRef.get();
        if (host != null) {
            host.stateMachine.fireEvent(host.enterTransitionDone);
        }
    }
}
