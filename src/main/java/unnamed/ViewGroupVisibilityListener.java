/*
 * Toggles layout suppression on a container while a transition runs: resume turns suppression on,
 * and pause and cancel turn it off.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.Transition;

public final class ViewGroupVisibilityListener extends TransitionListenerBase {
    /**
     * Only cancel sets this; once it is set, onTransitionEnd skips unsuppressing because cancel
     * already did.
     */
    public boolean hidden = false;
    public final ViewGroup container;

    public ViewGroupVisibilityListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public final void onTransitionPause() {
        ErrorLogger.suppressLayout(this.container, false);
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        if (!this.hidden) {
            ErrorLogger.suppressLayout(this.container, false);
        }

        // Removal happens on every end, cancelled or not, so the listener serves one run only.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionResume() {
        ErrorLogger.suppressLayout(this.container, true);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        ErrorLogger.suppressLayout(this.container, false);
        this.hidden = true;
    }
}
