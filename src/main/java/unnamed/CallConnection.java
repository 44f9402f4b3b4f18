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
    /** The daemon's call behind the connection, and what telecom asks of it goes through. */
    public CallService callService;
    public String accountId;
    public String callId;
    /** What follows the call and its audio; ends when the connection is released. */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onCallAudioStateChanged(CallAudioState state) {
        callAudioStates.onNext(state);
    }

    @Override
    public void onAnswer() {
        callService.accept(accountId, callId);
    }

    @Override
    public void onReject() {
        callService.refuse(accountId, callId);
    }

    @Override
    public void onDisconnect() {
        callService.hangUp(accountId, callId);
    }

    @Override
    public void onHold() {
        callService.hold(accountId, callId, true);
    }

    @Override
    public void onUnhold() {
        callService.hold(accountId, callId, false);
    }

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
        disposables.dispose();
        destroy();
    }
}
