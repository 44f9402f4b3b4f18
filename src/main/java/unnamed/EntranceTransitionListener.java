/*
 * Listener on an EntranceTransitionFragment's entrance transition: when the transition ends, the
 * fragment drops it and its state machine receives the entrance end event. Mode 0 is the only one
 * its callers use.
 */
package unnamed;

import androidx.leanback.transition.TransitionListener;

public final class EntranceTransitionListener extends TransitionListener {
    public final EntranceTransitionFragment fragment;
    public final byte mode;

    public EntranceTransitionListener(EntranceTransitionFragment fragment, byte mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onTransitionEnd(Object transition) {
        fragment.entranceTransition = null;
        fragment.stateMachine.fireEvent(fragment.entranceEndEvent);
    }
}
