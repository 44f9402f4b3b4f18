/*
 * A named state of a leanback StateMachine; enter is what the state does when the machine runs
 * it.
 */
package unnamed;

import androidx.leanback.util.StateMachine;

public class TransitionEndpoint extends StateMachine.State {
    public final String name;

    public TransitionEndpoint(String name) {
        super(name);
        this.name = name;
    }

    public TransitionEndpoint(String name, boolean branchStart, boolean branchEnd) {
        super(name, branchStart, branchEnd);
        this.name = name;
    }

    public void enter() {
    }

    @Override
    public final void run() {
        enter();
    }
}
