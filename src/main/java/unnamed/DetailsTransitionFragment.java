/*
 * A details screen fragment as its window-transition states (WindowTransitionState) see it: D1 is
 * the rows fragment whose entrance state they set, A1 the listener they add to the window's enter
 * transition, and stateMachine the leanback machine whose enterTransitionDone event a WaitEnterTransitionTimeout
 * fires when the enter transition never starts.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.transition.TransitionListener;
import androidx.leanback.util.StateMachine;

public class DetailsTransitionFragment extends Fragment {
    public RowsSupportFragment D1;
    public TransitionListener A1;
    public final StateMachine stateMachine = new StateMachine();
    public final StateMachine.Event enterTransitionDone = new StateMachine.Event("onEnterTransitionDone");
}
