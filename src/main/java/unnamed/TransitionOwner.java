/*
 * Something whose transition progress drives a leanback state machine: transitionEvents is the
 * machine, and pendingState the event fired when its transition starts or ends.
 */
package unnamed;

import androidx.leanback.util.StateMachine;

public class TransitionOwner {
    public final StateMachine transitionEvents = new StateMachine();
    public StateMachine.Event pendingState;
}
