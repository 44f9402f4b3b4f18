/*
 * Listener a TransitionStarter registers on the window's shared-element enter transition (kind 2):
 * when the transition ends, focus goes back to the row's action grid if it holds it, and the
 * listener removes itself.
 */
package unnamed;

import android.transition.Transition;

public final class TransitionCallback extends TransitionListenerBase {
    public final TransitionStarter starter;
    public final byte kind;

    public TransitionCallback(TransitionStarter starter, byte kind) {
        this.starter = starter;
        this.kind = kind;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        GridRowHolder holder = (GridRowHolder) starter.state.viewRef.get();
        if (holder != null && holder.gridView.isFocused()) {
            holder.gridView.requestFocus();
        }
        transition.removeListener(this);
    }
}
