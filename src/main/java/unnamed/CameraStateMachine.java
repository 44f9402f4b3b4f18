/*
 * Owner of the camera screen's start states; they run on its leanback state machine.
 */
package unnamed;

import androidx.leanback.util.StateMachine;

public class CameraStateMachine {
    public final StateMachine stateMachine = new StateMachine();
}
