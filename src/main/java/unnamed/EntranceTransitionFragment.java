/*
 * A fragment with a leanback-style entrance transition, as FragmentPreDrawListener drives it:
 * createEntranceTransition builds the transition (none by default), entranceTransition holds it
 * until it ends, and stateMachine receives entranceEndEvent once the entrance is over.
 */
package unnamed;

import android.transition.Transition;

import androidx.fragment.app.Fragment;
import androidx.leanback.util.StateMachine;

public class EntranceTransitionFragment extends Fragment {
    public Object entranceTransition;
    public final StateMachine stateMachine = new StateMachine();
    public final StateMachine.Event entranceEndEvent = new StateMachine.Event("onEntranceTransitionEnd");

    public Transition createEntranceTransition() {
        return null;
    }

    public void onEntranceTransitionStart() {
    }

    public void runEntranceTransition(Object transition) {
    }
}
