/*
 * Reacts to values emitted for a CallConnection, with kind choosing the handler. Kind 0 takes a
 * CallUpdate: it sets the hold capability, republishes the audio state for current calls, maps the
 * call status to a telecom state, and then emits the new state. Any other kind takes a pair of
 * CallAudioState and AudioRoutes and switches to the first listed route that the device supports.
 */
package unnamed;

import android.telecom.CallAudioState;
import android.telecom.DisconnectCause;

public final class ConnectionAction implements Consumer3
{
    public final byte kind;
    public final CallConnection connection;
    
    public ConnectionAction(final CallConnection connection, final byte kind) {
        this.kind = kind;
        this.connection = connection;
    }
    
    @Override
    public final void accept(final Object o) {
        final byte kind = this.kind;
        final CallConnection connection = this.connection;
        switch (kind) {
            default: {
                final ContactBinding pair = (ContactBinding)o;
                // These getClass calls act as null checks. A null pair, or a null element in it,
                // throws NullPointerException before any route is chosen.
                pair.getClass();
                final Object first = pair.first;
                first.getClass();
                final CallAudioState callAudioState = (CallAudioState)first;
                final Object second = pair.second;
                second.getClass();
                final AudioRoutes audioRoutes = (AudioRoutes)second;
                final int supportedRouteMask = callAudioState.getSupportedRouteMask();
                // first route that the current audio state supports
                Object match = null;
                // Routes are tried in list order, so the list order sets the preference. With
                // routes [8, 2] and a supported mask of 6, 8 fails and 2 is chosen. If no route
                // matches, the audio route is left unchanged.
                for (final Object next : audioRoutes.routes) {
                    if ((((Number)next).intValue() & supportedRouteMask) != 0x0) {
                        match = next;
                        break;
                    }
                }
                final Integer route = (Integer)match;
                if (route != null) {
                    connection.setAudioRoute(route.intValue());
                }
                return;
            }
            case 0: {
                final CallUpdate update = (CallUpdate)o;
                update.getClass();
                final CallState status = update.status;
                final CallState current = CallState.CURRENT;
                // Bit 1 is CAPABILITY_HOLD. It is set for CURRENT and HOLD and cleared for every
                // other status, so hold is offered only on an established or held call.
                connection.setConnectionCapabilities(status != current && status != CallState.HOLD ? connection.getConnectionCapabilities() & ~1 : connection.getConnectionCapabilities() | 1);
                if (status == current) {
                    final CallAudioState callAudioState = connection.getCallAudioState();
                    if (callAudioState != null) {
                        connection.callAudioStates.onNext(callAudioState);
                    }
                }
                // The cases use the enum ordinal, so reordering the CallState constants changes
                // which telecom state each status maps to. Ordinals outside 3 to 10 leave the
                // state as it is.
                switch (status.ordinal()) {
                    case 3:
                        if (update.incoming) {
                            connection.setRinging();
                            break;
                        }
                        connection.setDialing();
                        break;
                    case 4:
                        connection.setActive();
                        break;
                    case 5:
                    case 6:
                        // The DisconnectCause codes are the telecom constants: 3 is REMOTE, 1 is
                        // ERROR and 2 is LOCAL.
                        connection.setDisconnected(new DisconnectCause(3));
                        break;
                    case 7:
                        connection.setDisconnected(new DisconnectCause(1));
                        break;
                    case 8: {
                        connection.setOnHold();
                        break;
                    }
                    case 9: {
                        connection.setDisconnected(new DisconnectCause(2));
                        break;
                    }
                    case 10: {
                        connection.release();
                        break;
                    }
                    default:
                        break;
                }
                // The state is emitted after every update, including unmapped statuses, so
                // subscribers always see the state this call left.
                connection.connectionStates.onNext(connection.getState());
                return;
            }
        }
    }
}
