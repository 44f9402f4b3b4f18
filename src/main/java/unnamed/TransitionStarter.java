/*
 * Starts a postponed shared-element enter transition at most once per state, with the kind byte
 * choosing whether to prepare the header view first.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;

import java.util.WeakHashMap;

public final class TransitionStarter implements Runnable {

    public final ViewHolderState2 state;

    public final byte kind;

    public TransitionStarter(ViewHolderState2 state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The holder is held through a weak reference; if it has been collected, nothing
                // happens, not even the transition start.
                GridRowHolder next = (GridRowHolder) this.state.viewRef.get();
                if (next != null) {
                    View view = next.headerViewHolder.view;
                    String name = state.label;
                    WeakHashMap weakHashMap = WeakViewState.viewMap;
                    view.setTransitionName(name);
                    // The header root is tagged with the state's label, and a callback is
                    // registered on the window's shared-element enter transition when one is set.
                    Transition sharedElementEnterTransition = state.listener.getWindow().getSharedElementEnterTransition();
                    if (sharedElementEnterTransition != null) {
                        sharedElementEnterTransition.addListener(new TransitionCallback(this, (byte) 2));
                    }
                    // The attached flag makes the start happen only once; later runs of either
                    // kind see it set and return.
                    if (!this.state.attached && this.state.viewRef.get() != null) {
                        this.state.listener.startPostponedEnterTransition();
                        this.state.attached = true;
                        return;
                    }
                    return;
                }
                return;
            }

            default:  {
                // Kinds other than 0 skip the header work but still require the weakly held view
                // to be alive.
                if (!this.state.attached && this.state.viewRef.get() != null) {
                    this.state.listener.startPostponedEnterTransition();
                    this.state.attached = true;
                    return;
                }
                return;
            }

        }
    }
}
