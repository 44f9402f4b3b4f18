/*
 * Forwards transition start and end to a TransitionOwner held only through a WeakReference, so
 * this listener never keeps the owner alive. In mode 0 both callbacks dispatch the owner's
 * pendingState through its transitionEvents; cancel and every other mode dispatch nothing.
 */
package unnamed;

import android.transition.Transition;

import java.lang.ref.WeakReference;

public final class TransitionOwnerListener extends TransitionListenerBase {

    public final WeakReference owner;
    public final byte mode;

    public TransitionOwnerListener(TransitionOwner aOwner, byte aMode) {
        super();
        this.mode = aMode;
        // Once the owner has been collected, get() returns null and every callback returns at
        // once.
        owner = new WeakReference<>(aOwner);
    }

    @Override
    public final void onTransitionStart(Transition aTransition) {
        switch (this.mode) {
            case 0:
                TransitionOwner to = (TransitionOwner) owner.get();
                if (to == null) {
                    return;
                }
                to.transitionEvents.fireEvent(to.pendingState);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTransitionEnd() {
        switch (this.mode) {
            case 0:
                TransitionOwner to = (TransitionOwner) owner.get();
        if (to == null) return;
        to.transitionEvents.fireEvent(to.pendingState);
        return;
            default:
                return;
        }

    }

    @Override
    public final void onTransitionCancel() {
        switch (this.mode) {
            case 0:
                TransitionOwner to = (TransitionOwner) owner.get();
        if (to == null) return;
        return;
            default:
                TransitionOwner touj = (TransitionOwner) owner.get();
        if (touj == null) return;
        return;
        }
    }
}
