/*
 * One pre-draw listener serves two kinds of fragment, and mode picks the branch: 0 for an
 * EntranceTransitionFragment and 1 for a MediaViewerFragment. In both branches the listener
 * removes itself on its first pre-draw, so it acts only once. Mode 0 builds and starts the
 * fragment's entrance transition, or fires the end event when none is built, and then cancels that
 * frame. Mode 1 only resumes the fragment's postponed enter transition.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.leanback.transition.TransitionHelper;

import cx.ring.client.MediaViewerFragment;

public final class FragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Only the constructors set this, to 0 or 1. onPreDraw treats every value other than 0 the
     * same as 1.
     */
    public final byte mode;
    public final View view;
    public final Fragment fragment;

    public FragmentPreDrawListener(EntranceTransitionFragment transitionFragment, View view) {
        mode = 0;
        this.fragment = transitionFragment;
        this.view = view;
    }

    public FragmentPreDrawListener(View view, MediaViewerFragment mediaViewerFragment) {
        mode = 1;
        this.view = view;
        this.fragment = mediaViewerFragment;
    }

    @Override
    public final boolean onPreDraw() {
        byte currentMode = mode;
        boolean result = true;
        Fragment fragment = this.fragment;
        View view = this.view;
        switch (currentMode) {
            case 0:
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                EntranceTransitionFragment transitionFragment = (EntranceTransitionFragment) fragment;
                // With no context or no view nothing is started and the frame draws (true). The
                // listener has already been removed, so it will not try again.
                if (transitionFragment.getContext() != null && transitionFragment.getView() != null) {
                    Transition transition = transitionFragment.createEntranceTransition();
                    // The transition is stored before onEntranceTransitionStart runs, and it is
                    // read back afterwards, so that callback can see it and change it.
                    transitionFragment.entranceTransition = transition;
                    if (transition != null) {
                        TransitionHelper.addTransitionListener(transition, new EntranceTransitionListener(transitionFragment, (byte) 0));
                    }
                    transitionFragment.onEntranceTransitionStart();
                    Object pendingTransition = transitionFragment.entranceTransition;
                    if (pendingTransition != null) {
                        transitionFragment.runEntranceTransition(pendingTransition);
                    } else {
                        // With no transition to run, the end event is fired straight away instead.
                        transitionFragment.stateMachine.fireEvent(transitionFragment.entranceEndEvent);
                    }
                    // Returning false cancels this draw pass after the transition has been set up.
                    result = false;
                }
                return result;
            default:
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                ((MediaViewerFragment) fragment).startPostponedEnterTransition();
                return true;
        }
    }
}
