/*
 * A pending change of a fragment's view (fragment's special-effects operation): the fragment, the
 * state its view ends in (2 visible, 3 gone, 4 invisible), the cancel signals of the effects still
 * running, and the listeners run once when it completes.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashSet;

public class ViewHolderState {
    public final Fragment target;
    public final int finalState;
    public final HashSet<CancelSignal> cancelSignals = new HashSet<>();
    public final ArrayList<Runnable> completionListeners = new ArrayList<>();
    public boolean completed;

    public ViewHolderState(Fragment target, int finalState) {
        this.target = target;
        this.finalState = finalState;
    }

    public void complete() {
        if (completed) {
            return;
        }
        completed = true;
        for (Runnable listener : completionListeners) {
            listener.run();
        }
    }
}
