/*
 * Describes named steps of a window enter-transition flow, each running one action on host DetailsTransitionFragment in
 * enter. With byte 1 the step is STATE_ENTER_TRANSITION_CANCEL, with its last super flag false.
 * Other bytes give STATE_SET_ENTRANCE_START_STATE with that flag true. The three-argument constructor
 * instead names the step STATE_ENTER_TRANSITION_PENDING.
 */
package unnamed;

import android.transition.Transition;
import android.view.Window;

import androidx.leanback.transition.TransitionHelper;

public final class WindowTransitionState extends TransitionEndpoint {
    public final DetailsTransitionFragment host;
    public final byte method;

    public WindowTransitionState(DetailsTransitionFragment h31Host, byte b) {
        super(b == 1 ? "STATE_ENTER_TRANSITION_CANCEL" : "STATE_SET_ENTRANCE_START_STATE", false, b != 1);
        this.method = b;
        this.host = h31Host;
    }

    @Override
    public final void enter() {
        switch (this.method) {
            case 0:
                this.host.D1.setEntranceTransitionState(false);
                return;
            case 1:
                if (this.host.getActivity() != null) {
                    Window window = this.host.getActivity().getWindow();
                    // Both return transitions are read before the enter transitions are cleared,
                    // because Window falls back to the enter transition when no return transition
                    // is set. Restoring them afterwards keeps the exit animation unchanged.
                    Transition returnTransition = window.getReturnTransition();
                    Transition sharedElementReturnTransition = window.getSharedElementReturnTransition();
                    window.setEnterTransition(null);
                    window.setSharedElementEnterTransition(null);
                    window.setReturnTransition(returnTransition);
                    window.setSharedElementReturnTransition(sharedElementReturnTransition);
                    return;
                }
                return;
            case 2:
                Window window2 = this.host.getActivity().getWindow();
                TransitionHelper.addTransitionListener(window2.getEnterTransition(), this.host.A1);
                return;
            default:
                // The WaitEnterTransitionTimeout is built only for the effect of its constructor; the reference is
                // discarded.
                new WaitEnterTransitionTimeout(this.host);
                return;
        }
    }

    public WindowTransitionState(DetailsTransitionFragment h31Host, byte b, boolean z) {
        super("STATE_ENTER_TRANSITION_PENDING");
        this.method = b;
        this.host = h31Host;
    }
}
