/*
 * A call as the telecom framework sees it. Audio states and telecom connection states it goes
 * through are published for observers.
 */
package unnamed;

import android.content.Context;
import android.telecom.CallAudioState;
import android.telecom.CallEndpoint;
import android.telecom.Connection;
import android.telecom.DisconnectCause;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

public class CallConnection extends Connection {
    public final BehaviorSubject<CallAudioState> callAudioStates = BehaviorSubject.create();
    public final BehaviorSubject<Integer> connectionStates = BehaviorSubject.create();
    /** The context of the service that made the call; endpoint changes report on its main thread. */
    public Context context;
    /** Where the call's audio goes now, and where it could go, as telecom reports them (API 34). */
    public CallEndpoint currentEndpoint;
    public List<CallEndpoint> availableEndpoints = new ArrayList<>();
    /** The id of the endpoint a change was asked for and not yet answered, else null. */
    public String pendingEndpointId;

    @Override
    public void onCallEndpointChanged(CallEndpoint callEndpoint) {
        currentEndpoint = callEndpoint;
    }

    @Override
    public void onAvailableCallEndpointsChanged(List<CallEndpoint> availableEndpoints) {
        this.availableEndpoints = availableEndpoints;
    }

    /** Ends the call for good: a call that is not yet disconnected ends as hung up here. */
    public void release() {
        if (getState() != STATE_DISCONNECTED) {
            setDisconnected(new DisconnectCause(DisconnectCause.LOCAL));
        }
        destroy();
    }
}
