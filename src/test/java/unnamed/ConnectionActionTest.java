/*
 * Tests ConnectionAction, which applies each CallUpdate's daemon state to a telecom
 * CallConnection. Incoming ringing, current and hold map to the matching Connection states, and
 * the hold capability is absent while ringing but present once current. Busy and failure
 * disconnect with REMOTE and ERROR causes, and outgoing ringing shows as dialing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.telecom.Connection;
import android.telecom.DisconnectCause;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A call's telecom connection follows the daemon's call states and the asked-for audio routes. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionActionTest {
    /**
     * One connection is shared by every update in a test, so each step starts from the state the
     * previous one left.
     */
    private final CallConnection connection = new CallConnection();

    private void update(CallState state, boolean incoming) {
        // Each update runs through a fresh ConnectionAction of kind 0.
        new ConnectionAction(connection, (byte) 0).accept(new CallUpdate(state, incoming));
    }

    @Test
    public void callStatesDriveTheConnection() {
        update(CallState.RINGING, true);
        assertEquals(Connection.STATE_RINGING, connection.getState());
        assertEquals(0, connection.getConnectionCapabilities() & Connection.CAPABILITY_HOLD);

        update(CallState.CURRENT, true);
        assertEquals(Connection.STATE_ACTIVE, connection.getState());
        assertEquals(Connection.CAPABILITY_HOLD, connection.getConnectionCapabilities() & Connection.CAPABILITY_HOLD);

        update(CallState.HOLD, true);
        assertEquals(Connection.STATE_HOLDING, connection.getState());

        update(CallState.BUSY, true);
        assertEquals(Connection.STATE_DISCONNECTED, connection.getState());
        assertEquals(DisconnectCause.REMOTE, connection.getDisconnectCause().getCode());
        // connectionStates must also report the final disconnected state.
        assertEquals(Integer.valueOf(Connection.STATE_DISCONNECTED), connection.connectionStates.getValue());
    }

    @Test
    public void outgoingRingingDialsAndFailureIsAnError() {
        update(CallState.RINGING, false);
        assertEquals(Connection.STATE_DIALING, connection.getState());
        update(CallState.FAILURE, false);
        assertEquals(DisconnectCause.ERROR, connection.getDisconnectCause().getCode());
    }
}
