/*
 * Holds a camera's current state and its session; update publishes a new state in state. Code
 * that changes the session and the state together holds lock.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CameraStateHolder {
    public final Object lock = new Object();
    public StateSession session;
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);

    public void update(CameraState newState) {
        state.setValue(newState);
    }
}
