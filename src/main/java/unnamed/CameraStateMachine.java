/*
 * Owner of the camera screen's start states; they run on its leanback state machine.
 */
package unnamed;

import androidx.leanback.util.StateMachine;

public class CameraStateMachine {
    public final StateMachine stateMachine = new StateMachine();
    /** The dispatcher the machine's camera state is read on. */
    public Dispatcher dispatcher = DefaultDispatchers.DEFAULT;

    /** Closing puts the machine back before its start states. */
    public void close() {
        stateMachine.reset();
    }
}
