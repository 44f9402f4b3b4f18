/*
 * The app's telecom connection service (its self-managed phone account's): it makes each call's
 * CallConnection, whose telecom state follows the call's events (ConnectionAction kind 0) and to
 * which the audio routes the app picks are asked (DispatchHolder kind 23, by endpoint;
 * ConnectionAction kind 1 again when telecom reports a new audio state).
 */
package cx.ring.services;

import android.os.Bundle;
import android.telecom.CallAudioState;
import android.telecom.CallEndpoint;
import android.telecom.Connection;
import android.telecom.ConnectionRequest;
import android.telecom.ConnectionService;
import android.telecom.PhoneAccountHandle;

import java.util.Collections;
import java.util.List;

import cx.ring.application.ApplicationHolder;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import unnamed.AudioOutput;
import unnamed.AudioOutputType;
import unnamed.AudioRouteRequest;
import unnamed.AudioRoutes;
import unnamed.AudioState;
import unnamed.CallConnection;
import unnamed.CallEvent;
import unnamed.CallService;
import unnamed.CallSession;
import unnamed.CallUpdate;
import unnamed.ConnectionAction;
import unnamed.ContactBinding;
import unnamed.DeviceHardwareService;
import unnamed.DispatchHolder;

public class CallConnectionService extends ConnectionService {
    @Override
    public Connection onCreateOutgoingConnection(PhoneAccountHandle account, ConnectionRequest request) {
        // Outgoing and incoming requests are built the same way, and the account and call ids come
        // from the request's extras, not from the phone account handle.
        return connect(request);
    }

    @Override
    public Connection onCreateIncomingConnection(PhoneAccountHandle account, ConnectionRequest request) {
        return connect(request);
    }

    /**
     * Builds the connection and ties it to the call's state events and to the app's audio routes;
     * each subscription is kept in connection.disposables.
     */
    private Connection connect(ConnectionRequest request) {
        ApplicationHolder app = (ApplicationHolder) getApplication();
        // The extras are expected to carry the CallService account id and call id keys; a missing
        // key leaves that field null.
        Bundle ids = request.getExtras();
        CallConnection connection = new CallConnection();
        connection.context = this;
        connection.callService = app.mCallService;
        connection.accountId = ids.getString(CallService.KEY_ACCOUNT_ID);
        connection.callId = ids.getString(CallService.KEY_CALL_ID);
        // A self-managed connection means the app shows its own call screen rather than the
        // system's.
        connection.setConnectionProperties(Connection.PROPERTY_SELF_MANAGED);
        connection.setAudioModeIsVoip(true);
        connection.setAddress(request.getAddress(), android.telecom.TelecomManager.PRESENTATION_ALLOWED);
        // All three streams below reach the connection on the main executor's thread.
        Scheduler main = Schedulers.from(androidx.core.content.ContextCompat.getMainExecutor(this));
        ConnectionAction states = new ConnectionAction(connection, (byte) 0);
        // The call's state now, then each of its state changes as the daemon reports them (to the last, OVER).
        String callId = connection.callId;
        Observable<CallUpdate> updates = app.mConversationManager.runtime.eventSubject.ofType(CallEvent.class)
                .filter(event -> callId.equals(event.callId))
                .map(event -> new CallUpdate(event.state, event.incoming));
        Object now = app.mCallService.calls.get(callId);
        // startWith puts the call's current state ahead of the live events, so a connection made
        // after the call already changed state still starts from it; this only happens when the
        // stored call is a CallSession.
        if (now instanceof CallSession) updates = updates.startWith(new CallUpdate(((CallSession) now).state, ((CallSession) now).incoming));
        connection.disposables.add(updates.observeOn(main).subscribe(states::accept));
        DeviceHardwareService hardware = app.mHardwareService;
        // Each route change the app makes becomes a request that carries both the endpoint id and
        // the route list; below API 34 the endpoint id is null.
        DispatchHolder requests = new DispatchHolder(connection, (byte) 23);
        connection.disposables.add(hardware.routeRelay.observeOn(main)
                .subscribe(state -> requests.accept(new AudioRouteRequest(endpointId(connection, ((AudioState) state).output), routes(((AudioState) state).output)))));
        ConnectionAction audio = new ConnectionAction(connection, (byte) 1);
        // combineLatest emits only once both the telecom audio state and the app's route have
        // arrived, then again on each change of either, pairing what telecom reports with the
        // route the app wants.
        connection.disposables.add(Observable.combineLatest(connection.callAudioStates,
                        hardware.routeRelay.map(state -> new AudioRoutes(routes(((AudioState) state).output))),
                        (CallAudioState state, AudioRoutes wanted) -> new ContactBinding(state, wanted))
                .observeOn(main)
                .subscribe(audio::accept));
        return connection;
    }

    /** The telecom route (CallAudioState.ROUTE_*) of the app's audio output; none for muted playback. */
    private static List<Integer> routes(AudioOutput output) {
        AudioOutputType type = output.type;
        // Muted output maps to no route, so endpointId then looks for type -1 and returns null.
        if (type == AudioOutputType.MUTE) return Collections.emptyList();
        // Any type other than speakers, Bluetooth or wired falls to the earpiece; for example, a
        // wired output gives [ROUTE_WIRED_HEADSET].
        return Collections.singletonList(type == AudioOutputType.SPEAKERS ? CallAudioState.ROUTE_SPEAKER
                : type == AudioOutputType.BLUETOOTH ? CallAudioState.ROUTE_BLUETOOTH
                : type == AudioOutputType.WIRED ? CallAudioState.ROUTE_WIRED_HEADSET : CallAudioState.ROUTE_EARPIECE);
    }

    /** The id of the first endpoint telecom offers the call for the output (API 34), else null. */
    private static String endpointId(CallConnection connection, AudioOutput output) {
        // CallEndpoint exists only from API 34, so earlier versions get null.
        if (android.os.Build.VERSION.SDK_INT < 34) return null;
        List<Integer> routes = routes(output);
        // The route list holds at most one entry, so its first element decides the endpoint type;
        // -1 matches no endpoint.
        int type = routes.isEmpty() ? -1 : routes.get(0) == CallAudioState.ROUTE_SPEAKER ? CallEndpoint.TYPE_SPEAKER
                : routes.get(0) == CallAudioState.ROUTE_BLUETOOTH ? CallEndpoint.TYPE_BLUETOOTH
                : routes.get(0) == CallAudioState.ROUTE_WIRED_HEADSET ? CallEndpoint.TYPE_WIRED_HEADSET : CallEndpoint.TYPE_EARPIECE;
        // The first endpoint of the wanted type wins; with two Bluetooth endpoints, the one listed
        // first in availableEndpoints is picked.
        for (CallEndpoint endpoint : connection.availableEndpoints) {
            if (endpoint.getEndpointType() == type) return endpoint.getIdentifier().toString();
        }
        return null;
    }
}
