/*
 * A call as the telecom framework sees it. Audio states and telecom connection states it goes
 * through are published for observers.
 */
package unnamed;

import android.telecom.CallAudioState;
import android.telecom.Connection;
import android.telecom.DisconnectCause;

import io.reactivex.subjects.BehaviorSubject;

public class CallConnection extends Connection {
    public final BehaviorSubject<CallAudioState> callAudioStates = BehaviorSubject.create();
    public final BehaviorSubject<Integer> connectionStates = BehaviorSubject.create();

    /** Ends the call for good: a call that is not yet disconnected ends as hung up here. */
    public void release() {
        if (getState() != STATE_DISCONNECTED) {
            setDisconnected(new DisconnectCause(DisconnectCause.LOCAL));
        }
        destroy();
    }
}
